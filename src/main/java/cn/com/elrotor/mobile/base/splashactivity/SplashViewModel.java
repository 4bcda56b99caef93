package cn.com.elrotor.mobile.base.splashactivity;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModel;

/** State of the splash flow: which task shows, and whether the user left. */
public class SplashViewModel extends ViewModel {
    /** Position of the shown task in the host's sorted list; past its end the flow is done. */
    final MutableState<Integer> current = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
    final MutableState<Boolean> exit = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    int showing;

    /** Tasks call this during composition, maybe more than once: the flow moves one past the shown task. */
    public void findNextTask() {
        current.setValue(showing + 1);
    }

    public void exitApp() {
        exit.setValue(true);
    }
}
