/*
 * Draws one ranked hot-list row and handles taps on it. setDataToView fills in the title, rank
 * badge, type icons and class text from a BenHot24ItemViewModel. onRootClick picks a destination
 * from the attached baseViewModel, which BenHot24Model sets during loading. A video entry with a
 * router opens the Ben video detail page with a one-item list, and a video entry without one opens
 * the web page at its url. Any other entry goes through IntentUtil.navigate.
 */
package cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.viewModle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.BenHot24ItemLayoutBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dingtai.wxhn.newslist.newslistfragment.views.video.VideoViewModel;
import com.dingtai.wxhn.newslist.newslistfragment.views.video.benshipin.BenVideoDetailParams;

import java.util.ArrayList;

public class BenHot24ItemView extends BaseNewsListItemView<BenHot24ItemLayoutBinding, BenHot24ItemViewModel> implements View.OnClickListener {

    public BenHot24ItemView(Context context) {
        super(context);
    }

    public BenHot24ItemView(Context context, boolean isShu) {
        super(context,isShu);
    }

    @Override
    public void onRootClick(View v) {
        if (viewModel.baseViewModel instanceof VideoViewModel) {
            if (viewModel.baseViewModel.router != null) {

                // Page, offset and current position are all "0", the video list holds only this
                // entry, and load-more is off with single on.
                BenVideoDetailParams params = new BenVideoDetailParams();
                params.setType("1");
                params.setPage("0");
                params.setCurrentPosition("0");
                params.setOffset("0");
                params.setClassId(((VideoViewModel) viewModel.baseViewModel).ClassID);
                params.setNewsId(((VideoViewModel) viewModel.baseViewModel).news_id);

                ArrayList<VideoViewModel> bsData = new ArrayList<>();
                bsData.add((VideoViewModel)viewModel.baseViewModel);
                params.setVideoList(bsData);
                params.setDisableLoadMore(true);
                params.setSingle(true);
                // The whole parameter object travels as one JSON string extra under
                // benVideoParams.
                String benVideoParams = GsonUtils.toJson(params);
                ARouter.getInstance().build(
                        "/video/ben/detail").withString("benVideoParams", benVideoParams).navigation();


            } else {
                // A video entry without a router falls back to the web route, using the video's
                // url.
                ARouter.getInstance().build("/social_sdk_library/web")
                        .withString("url", ((VideoViewModel) viewModel.baseViewModel).url)
                        .navigation();
            }
        } else {
            // 跳转到对应的详情页面
            IntentUtil.navigate(v.getContext(), viewModel.baseViewModel.router);
        }
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.ben_hot_24_item_layout;
    }

    @Override
    public void setDataToView(BenHot24ItemViewModel viewModel) {
        // The plain title is set first and replaced by topic_title only when is_video_topic is 1
        // and the topic title is not empty.
        dataBinding.titleText.setText(viewModel.title);

        if(viewModel.is_video_topic == 1 && !TextUtils.isEmpty(viewModel.topic_title) ){
           dataBinding.titleText.setText(viewModel.topic_title);
        }
        // Prefixing with "" turns the int into text; passing the int straight to setText would
        // treat it as a string resource id.
        dataBinding.rankText.setText(""+viewModel.rank);
        // Ranks up to 3 show the switcher child at that index with white text, so rank 2 shows
        // child 2; higher ranks show child 0 with red text.
        if(viewModel.rank <=3){
            dataBinding.rankSwitcher.setDisplayedChild(viewModel.rank);
            dataBinding.rankText.setTextColor(getResources().getColor(R.color.white));
        }else{
            dataBinding.rankSwitcher.setDisplayedChild(0);
            dataBinding.rankText.setTextColor(getResources().getColor(R.color.pay_red));
        }

        // Arttype 2 shows the hot icon and 10 shows the video icon; any other value hides both.
        dataBinding.hotIcon.setVisibility(viewModel.Arttype ==2 ?VISIBLE:GONE);
        dataBinding.videoIcon.setVisibility(viewModel.Arttype ==10?VISIBLE:GONE);
        dataBinding.classText.setText(""+viewModel.classCn);
    }
}
