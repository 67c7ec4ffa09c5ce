/*
 * Reacts to the end of a Void Task for one NailRecord. If the task succeeded, it starts a
 * coroutine in the owning NailsViewModel's viewModelScope and logs the record id; a failed task is
 * dropped without logging. The mode chosen at construction picks the coroutine: 0 runs
 * NailLikeCoroutineKt.likeNail, and any other value runs NailVoteCoroutineKt.voteNail.
 */
package app.oblanex;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.ralvolio.naillibrary.model.NailRecord;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;

import timber.log.Timber;

public final class WeightCompleteListener implements OnCompleteListener<Void> {

    public final int mode;
    public final NailRecord weightInfo;
    public final NailsViewModel owner;

    public WeightCompleteListener(NailsViewModel owner, NailRecord weightInfo, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.weightInfo = weightInfo;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        int i = this.mode;
        NailRecord weightInfo = this.weightInfo;
        NailsViewModel owner = this.owner;
        switch (i) {
            case 0:
                if (task.isSuccessful()) {
                    // launch returns without waiting, so the debug log below is written whether or
                    // not the coroutine later completes, and the coroutine is cancelled if the
                    // view model's scope is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> NailLikeCoroutineKt.likeNail(owner, weightInfo, continuation));
                    Timber.d("Successfully decremented weight for " + weightInfo.getId());
                    return;
                }
                return;
            default:
                if (task.isSuccessful()) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(owner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> NailVoteCoroutineKt.voteNail(owner, weightInfo, continuation));
                    Timber.d("Successfully incremented weight for " + weightInfo.getId());
                    return;
                }
                return;
        }
    }
}
