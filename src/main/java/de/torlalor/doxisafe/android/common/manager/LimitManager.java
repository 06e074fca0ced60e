package de.torlalor.doxisafe.android.common.manager;

import androidx.fragment.app.FragmentActivity;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.R;
import de.torlalor.doxisafe.android.common.callback.AlertDialogDecisionCallbacks;
import de.torlalor.doxisafe.android.common.fragment.dialog.DecisionDialogFragment;

/**
 * Queries the limit of documents from configuration and displays an user message, if necessary
 *
 *
 */
public abstract class LimitManager {
    /**
     * Read once when the class is first loaded, so the application context must already be
     * available then.
     */
    public static final int limit = ContextProvidingApplication.context().getResources().getInteger(R.integer.max_number_documents);

    /**
     * Query if limit is hit, if so inform the user
     * @param size of the list to be handled
     * @param mainActivity the main activity
     * @return if limit hit
     */
    public static boolean check(int size, final FragmentActivity mainActivity) {
        // The check is strictly greater than the limit, so a size equal to the limit passes
        // without an alert.
        if (size > limit) {
            showAlert(mainActivity);
            return true;
        }
        return false;
    }

    /**
     * Query if limit is hit, if so inform the user.
     * @param size of the list to be handled
     * @param mainActivity the main activity
     * @param limitListener the limit listener to notice that limit has been hit
     * @return if limit is hit
     */
    public static boolean check(int size, final FragmentActivity mainActivity, final LimitListener limitListener) {
        // The listener must not be null. onLimitExceeded runs before the dialog is shown, and true
        // is returned even if the dialog could not be shown.
        if (size > limit) {
            limitListener.onLimitExceeded();
            showAlert(mainActivity, limitListener, false);
            return true;
        }
        return false;
    }

    private static void showAlert(final FragmentActivity currentMainActivity, final LimitListener limitListener, boolean isCancelable) {
        final String message = currentMainActivity.getString(R.string.limit_message, limit);
        final DecisionDialogFragment dialog = new DecisionDialogFragment();
        dialog.setTitleId(R.string.limit_title);
        dialog.setMessage(message);
        dialog.setOkLabelId(R.string.positive_button);
        // This variant is always not cancelable, so back and outside taps do not dismiss it.
        dialog.setCancelable(isCancelable);
        dialog.setCallbacks(new LimitDialogCallbacks(limitListener));
        // Shown under the general tag, so it replaces any other open general dialog.
        DialogManager.showDialog(currentMainActivity, dialog);
    }

    private static void showAlert(final FragmentActivity currentMainActivity) {
        final String message = currentMainActivity.getString(R.string.limit_message, limit);
        final DecisionDialogFragment dialog = new DecisionDialogFragment();
        dialog.setTitleId(R.string.limit_title);
        dialog.setMessage(message);
        dialog.setOkLabelId(R.string.positive_button);
        // Uses the no-op listener, so OK does nothing beyond closing. This dialog keeps its
        // default cancelable setting.
        dialog.setCallbacks(new LimitDialogCallbacks(LimitListener.dummyCallbacks));
        DialogManager.showDialog(currentMainActivity, dialog);
    }

    /** notifier for limit exceeded */
    public interface LimitListener {
        /** Actions to be taken on limit exceeded */
        void onLimitExceeded();
        /** Actions to be taken when user clicked ok */
        void onPostLimitExceeded();

        /**
         * A shared no-op instance, used when no caller needs to react.
         */
        LimitListener dummyCallbacks = new LimitListener() {
            @Override
            public void onLimitExceeded() {
                // intentional no operation
            }

            @Override
            public void onPostLimitExceeded() {
                // intentional no operation
            }
        };
    }

    private static class LimitDialogCallbacks implements AlertDialogDecisionCallbacks {

        private final LimitListener limitListener;

        LimitDialogCallbacks(final LimitListener limitListener) {
            this.limitListener = limitListener;
        }

        /**
         * ok clicked, execute callback
         */
        @Override
        public void acceptDecisionChanges() {
            // Only the OK button reaches the listener; cancel does nothing.
            limitListener.onPostLimitExceeded();
        }

        /**
         * cancel clicked
         */
        @Override
        public void discardDecisionChanges() {
            // intentional no operation
        }
    }
}
