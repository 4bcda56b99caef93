#!/usr/bin/env python3
"""Android resource step of the Maven build (run by antrun in generate-sources).
1. unpack the AARs copied to target/aar-files: classes.jar (+ libs/*.jar) into target/classes, res + manifest to target/aars/<name>
2. aapt (Debian, API 29 framework-res): R.java for the app, EXTRA packages and every AAR package, target/resources.ap_
   (library res filtered: aapt2-only <id/> shorthand rewritten, framework attrs unknown to API 29 dropped, then put
   back into the generated R.styleable arrays with their real ids from android-all, argv[1])
3. target/test-classes/com/android/tools/test_config.properties for Robolectric (binary resources)
4. kotlin-android-extensions always reports "plugin is no longer supported" as an ERROR: downgrade it to a WARNING."""
import glob, os, re, shutil, subprocess, sys, zipfile
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(base, 'target')
FW = '/usr/share/android-framework-res/framework-res.apk'
EXTRA = ['cn.com.elrotor.mobile.xhnmedia', 'cn.com.elrotor.mobile.xhnnews', 'cn.com.elrotor.mobile.video', 'cn.com.elrotor.mobile.zhengwu', 'com.xiangxue.network', 'cn.com.elrotor.loginutil']
manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
classes, gen = os.path.join(T, 'classes'), os.path.join(T, 'generated-sources', 'r')

# 1. unpack AARs
skip = re.compile(r'META-INF/(.*\.(SF|RSA|DSA)|versions/.*)$|module-info\.class$')
shutil.rmtree(os.path.join(T, 'aars'), ignore_errors=True)
for aar in sorted(glob.glob(os.path.join(T, 'aar-files', '*.aar'))):
    d = os.path.join(T, 'aars', os.path.basename(aar)[:-4])
    with zipfile.ZipFile(aar) as z:
        z.extractall(d, [n for n in z.namelist() if n in ('classes.jar', 'AndroidManifest.xml') or n.startswith('res/')
                         or (n.startswith('libs/') and n.endswith('.jar'))])
    for j in glob.glob(os.path.join(d, 'classes.jar')) + glob.glob(os.path.join(d, 'libs', '*.jar')):
        with zipfile.ZipFile(j) as z:
            z.extractall(classes, [n for n in z.namelist() if not n.endswith('/') and not skip.match(n)])

# 2. resources
known = set(re.findall(r'android:attr/(\w+)', subprocess.run(['aapt', 'dump', 'resources', FW], capture_output=True, text=True).stdout))
dropped = set()  # (styleable, framework attr)
def filt(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    def styleable(m):
        def drop(a):
            if a.group(1) in known: return a.group(0)
            dropped.add((m.group(2), a.group(1))); return ''
        return m.group(1) + re.sub(r'\s*<attr\s+name="android:(\w+)"[^>]*?(/>|>.*?</attr>)', drop, m.group(3), flags=re.S) + m.group(4)
    text = re.sub(r'(<declare-styleable\s+name="([^"]+)"[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)
    text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)
    return re.sub(r'\s*<(item|attr)\s+name="android:(\w+)"[^>]*?(/>|>.*?</\1>)', lambda m: m.group(0) if m.group(2) in known else '', text, flags=re.S)

res_dirs, pkgs = [], []
shutil.rmtree(os.path.join(T, 'aar-res'), ignore_errors=True)
for d in sorted(glob.glob(os.path.join(T, 'aars', '*'))):
    pkg = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml')).read()).group(1)
    src = os.path.join(d, 'res')
    if pkg.startswith(('android.support', 'android.arch')) or not os.path.isdir(src) or not os.listdir(src):
        continue  # old support libs (ARouter needs their classes): androidx provides the resources
    dst = os.path.join(T, 'aar-res', os.path.basename(d))
    for root, _, files in os.walk(src):
        for f in files:
            s, o = os.path.join(root, f), os.path.join(dst, os.path.relpath(os.path.join(root, f), src))
            os.makedirs(os.path.dirname(o), exist_ok=True)
            if f.endswith('.xml'): open(o, 'w').write(filt(open(s, encoding='utf-8').read()))
            else: shutil.copyfile(s, o)
    res_dirs.append(dst); pkgs.append(pkg)

shutil.rmtree(gen, ignore_errors=True); os.makedirs(gen)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', FW, '-S', os.path.join(base, 'src/main/res')]
for r in res_dirs: cmd += ['-S', r]
cmd += ['--extra-packages', ':'.join(sorted(set(pkgs + EXTRA))), '-J', gen, '-F', os.path.join(T, 'resources.ap_')]
if os.path.isdir(os.path.join(base, 'src/main/assets')): cmd += ['-A', os.path.join(base, 'src/main/assets')]
if subprocess.run(cmd).returncode: sys.exit(1)

if dropped:  # e.g. androidx.core ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar
    fw = dict(re.findall(r'int (\w+) = (-?\d+);', subprocess.run(['javap', '-constants', '-classpath', sys.argv[1], 'android.R$attr'],
                                                                capture_output=True, text=True).stdout))
    for rj in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
        src = open(rj).read()
        for S, X in sorted(dropped):
            m = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % S, src)
            if not m: continue
            ids = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
            order = sorted(ids + [int(fw[X])])
            remap = {i: order.index(v) for i, v in enumerate(ids)}
            src = re.sub(r'(public static final int %s_\w+ = )(\d+);' % S, lambda a: a.group(1) + str(remap[int(a.group(2))]) + ';', src)
            src = (src[:m.start(2)] + ' ' + ', '.join('0x%08x' % v for v in order) + ' ' + src[m.end(2):m.end(3)]
                   + '\n        public static final int %s_android_%s = %d;' % (S, X, order.index(int(fw[X]))) + src[m.end(3):])
        open(rj, 'w').write(src)

# 3. Robolectric binary-resources config
app_pkg = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
cfg = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
    f.write(f'android_resource_apk={T}/resources.ap_\nandroid_merged_manifest={manifest}\n'
            f'android_merged_assets={base}/src/main/assets\nandroid_custom_package={app_pkg}\n')

# 4. patched kotlin-android-extensions (ERROR -> WARNING for its one "no longer supported" report)
kc = os.path.join(T, 'kotlinc')
with zipfile.ZipFile(os.path.join(kc, 'kotlin-android-extensions.jar')) as zi, zipfile.ZipFile(os.path.join(kc, 'kae-patched.jar'), 'w') as zo:
    for item in zi.infolist():
        data = zi.read(item.filename)
        if item.filename.endswith('AndroidComponentRegistrar$Companion.class'):
            assert data.count(b'\x01\x00\x05ERROR') == 1
            data = data.replace(b'\x01\x00\x05ERROR', b'\x01\x00\x07WARNING')
        zo.writestr(item, data)
print(f'android_res: {len(res_dirs)} library res dirs, R for {len(set(pkgs + EXTRA)) + 1} packages, re-added attrs {sorted(dropped)}')
