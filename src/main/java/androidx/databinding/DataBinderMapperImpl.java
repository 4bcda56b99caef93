package androidx.databinding;

/** The app-level mapper DataBindingUtil loads by name; it joins the module mappers. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.com.elrotor.mobile.xhnmedia.DataBinderMapperImpl());
        addMapper(new cn.com.elrotor.mobile.xhnnews.DataBinderMapperImpl());
    }
}
