/*
 * Gives the app's alert dialogs a shared base. Callers set string resource ids through the setters
 * before the dialog is shown, and onCreateBuilder turns each positive id into an
 * AlertDialog.Builder title, message or positive button that reports to this class's click
 * handler. The class implements DialogInterface.OnClickListener but leaves onClick to subclasses.
 * On resume it can rewrite web addresses in the message into clickable spans that report to a
 * LinkClickListener. An instance recreated from saved state dismisses itself at once.
 */
package de.torlalor.doxisafe.android.common.fragment.dialog.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    public static final String LOG_TAG = "BaseDialogFragment";
    /**
     * String resource ids set before the dialog is built. onCreateBuilder leaves out the title,
     * message or positive button when its id is 0 or less, and this class only stores okToastId.
     */
    protected int titleId;
    protected int okLabelId;
    protected int okToastId;
    protected int messageId;
    private LinkClickListener linkClickListener;
    /**
     * Only setLinkMovementMethod sets this, and onResume touches the message view only while it is
     * true.
     */
    private boolean setLinkMovementMethod = false;

    public BaseDialogFragment() {
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // a dialog restored from a saved state is dismissed right away
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TextView msgView = getMessageTextView();
        // getMessageTextView gives null before the dialog exists or when it has no TextView
        // message, for example a dialog built with messageId 0, so links are skipped in those
        // cases.
        if (msgView != null && setLinkMovementMethod) {
            addLinks(msgView);
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes a boolean into every saved state of this class. onCreate dismisses any instance
        // whose savedInstanceState is non-null.
        outState.putBoolean("HACK", true);
    }

    public AlertDialog.Builder onCreateBuilder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // An id of 0 means unset, so titleId 0 builds a dialog with no title. The positive button
        // reports to this fragment's onClick.
        if (titleId > 0) {
            builder.setTitle(titleId);
        }
        if (messageId > 0) {
            builder.setMessage(messageId);
        }
        if (okLabelId > 0) {
            builder.setPositiveButton(okLabelId, this);
        }

        return builder;
    }

    public void setTitleId(final int titleId) {
        this.titleId = titleId;
    }

    public void setOkLabelId(final int okLabelId) {
        this.okLabelId = okLabelId;
    }

    public void setOkToastId(final int okToastId) {
        this.okToastId = okToastId;
    }

    public void setMessageId(final int messageId) {
        this.messageId = messageId;
    }

    /**
     * Has an effect only if called before onResume. The flag is set even for a null listener, and
     * then addLinks installs LinkMovementMethod but adds no links.
     */
    public void setLinkMovementMethod(final LinkClickListener listener) {
        this.linkClickListener = listener;
        this.setLinkMovementMethod = true;
    }

    protected TextView getMessageTextView() {
        if (getDialog() != null) {
            // android.R.id.message is the id AlertDialog gives its message view. A missing view or
            // a non-TextView gives null.
            View v = getDialog().findViewById(android.R.id.message);
            if (v instanceof TextView) {
                return (TextView) v;
            }
        }
        return null;
    }

    protected void addLinks(TextView msgView) {
        // Copies the shown text into a SpannableString so spans can be added and removed before it
        // is set back.
        SpannableString next = new SpannableString(msgView.getText());
        if (linkClickListener != null) {
            Linkify.addLinks(next, Linkify.WEB_URLS);
            int length = next.length();
            final URLSpan[] spans = next.getSpans(0, length, URLSpan.class);
            // Each URLSpan that Linkify created is replaced by a ClickableSpan with the same range
            // and flags. A tap then hands the URL to the listener instead of going through
            // URLSpan's own opening behavior.
            for (final URLSpan span : spans) {
                final int start = next.getSpanStart(span);
                final int end = next.getSpanEnd(span);
                int spanFlags = next.getSpanFlags(span);
                next.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        String url = span.getURL();
                        linkClickListener.onLinkClicked(url);
                    }
                }, start, end, spanFlags);
                next.removeSpan(span);
            }
        }

        msgView.setText(next);
        // Without LinkMovementMethod the TextView ignores taps on ClickableSpans.
        msgView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public boolean isShown() {
        Dialog dialog = getDialog();
        // True only while a dialog exists, is showing and the fragment is not being removed.
        return dialog != null && dialog.isShowing() && !isRemoving();
    }

    public interface LinkClickListener {

        void onLinkClicked(String link);
    }
}
