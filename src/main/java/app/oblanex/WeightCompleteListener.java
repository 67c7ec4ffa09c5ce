package app.oblanex;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.assetpacks.s0_2;

import db.NailRecord;

import logging.Logger2;

import text.StringUtils;

public final class WeightCompleteListener implements OnCompleteListener {

    public final int mode;
    public final NailRecord weightInfo;
    public final NailsUiState owner;

    public WeightCompleteListener(NailsUiState owner, NailRecord weightInfo, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.weightInfo = weightInfo;
    }

    @Override
    public final void onComplete(Task task) {
        int i = this.mode;
        NailRecord weightInfo = this.weightInfo;
        NailsUiState owner = this.owner;
        // Mode 0 handles a weight decrement and any other mode an increment; both act only when
        // the task succeeded.
        switch (i) {
            case 0:
                // A failed task is ignored silently: no coroutine is started and nothing is
                // logged.
                if (task.isSuccessful()) {
                    // The like coroutine starts only after the remote decrement has succeeded.
                    s0_2.D(com.bumptech.glide.c_2.v(owner), null, 0, new NailLikeCoroutine(owner, weightInfo, null), 3);
                    Logger2.shared.debug(StringUtils.concat("Successfully decremented weight for ", weightInfo.id));
                    return;
                }
                return;
            default:
                if (task.isSuccessful()) {
                    s0_2.D(com.bumptech.glide.c_2.v(owner), null, 0, new NailVoteCoroutine(owner, weightInfo, null), 3);
                    Logger2.shared.debug(StringUtils.concat("Successfully incremented weight for ", weightInfo.id));
                    return;
                }
                return;
        }
    }
}
