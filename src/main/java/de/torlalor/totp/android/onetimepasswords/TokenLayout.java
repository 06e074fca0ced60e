package de.torlalor.totp.android.onetimepasswords;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.torlalor.totp.android.R;
import de.torlalor.totp.android.Token;

/**
 * One row of the token list, the root of the layout token. Shows issuer, label and the current
 * code; for TOTP tokens the bar shows the time the code stays valid, and the code is renewed when
 * its period ends. A tap on the row hands the current code to the callback; a tap on the optional
 * copy_to_clipboard_area copies it.
 */
public class TokenLayout extends FrameLayout {

    public interface Callback {
        void onTokenClicked(String code);
    }

    private TextView issuerView;
    private TextView labelView;
    private TextView codeView;
    private ProgressBar progressView;

    private Token token;
    private Callback callback;

    private final Runnable refresher = new Runnable() {
        @Override
        public void run() {
            refresh();
            if (token != null && token.getType() == Token.TokenType.TOTP) {
                // The next tick falls just after the next full second, so a new period shows at once.
                postDelayed(this, token.getTimeRemaining() % 1000 + 1);
            }
        }
    };

    public TokenLayout(Context context) {
        super(context);
    }

    public TokenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TokenLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        issuerView = findViewById(R.id.token_issuer);
        labelView = findViewById(R.id.token_label);
        codeView = findViewById(R.id.token_code);
        progressView = findViewById(R.id.token_progress);

        setOnClickListener(v -> {
            if (token != null && callback != null) {
                callback.onTokenClicked(token.getCode());
            }
        });

        View copyArea = findViewById(R.id.copy_to_clipboard_area);
        if (copyArea != null) {
            copyArea.setOnClickListener(v -> {
                if (token != null) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText(token.getLabel(), token.getCode()));
                    }
                }
            });
        }
    }

    public void bind(Token token) {
        this.token = token;
        removeCallbacks(refresher);

        issuerView.setText(token.getIssuer());
        issuerView.setVisibility(TextUtils.isEmpty(token.getIssuer()) ? GONE : VISIBLE);
        labelView.setText(token.getLabel());
        if (token.getType() == Token.TokenType.TOTP) {
            progressView.setMax(token.getPeriod() * 1000);
            progressView.setVisibility(VISIBLE);
        } else {
            progressView.setVisibility(GONE);
        }
        refresher.run();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Colour of the code and the time bar.
     */
    public void setColor(int color) {
        codeView.setTextColor(color);
        progressView.setProgressTintList(ColorStateList.valueOf(color));
    }

    /**
     * Colour of issuer and label.
     */
    public void setTextColor(int color) {
        issuerView.setTextColor(color);
        labelView.setTextColor(color);
    }

    private void refresh() {
        if (token == null) {
            return;
        }
        codeView.setText(token.getCode());
        if (token.getType() == Token.TokenType.TOTP) {
            progressView.setProgress((int) token.getTimeRemaining());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (token != null) {
            removeCallbacks(refresher);
            refresher.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(refresher);
        super.onDetachedFromWindow();
    }
}
