/*
 * Hosts the news list of one column. onCreateView makes an empty container with a fixed id, and
 * onViewCreated puts into it an XZZNewsListFragment built from columnTitle and columnId.
 * Subclasses change the column by overriding those two methods.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnnews.newslist.XZZNewsListFragment;

/** The eyewitness column of the media tab: the news list of its column. */
public class WitnessHomeFragment extends Fragment {
    protected String columnTitle() {
        return "目击者";
    }

    /** The column's class id on the backend. */
    protected String columnId() {
        return "20";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(inflater.getContext());
        // The id is what the child transaction uses to find this container.
        content.setId(R.id.news_list_fragment_id);
        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only on first creation, because after a restore the child fragment manager already
        // holds the list, and replacing it would swap in a fresh one.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.news_list_fragment_id,
                    XZZNewsListFragment.newInstance(columnTitle(), columnId(), "", 0, "", false, false, 0, false, "", "")).commit();
        }
    }
}
