package de.torlalor.totp.android.onetimepasswords;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.torlalor.totp.android.Token;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the tokens in private SharedPreferences: each token as JSON under its id, and the order
 * of the list under ORDER. Reads go to the preferences each time, so a list reading through this
 * class sees a newly saved token at once.
 */
public class TokenPersistence {

    /**
     * Sent to this app after saveAsync has stored a token.
     */
    public static final String ACTION_IMAGE_SAVED = "de.torlalor.totp.android.ACTION_IMAGE_SAVED";

    private static final String NAME = "tokens";
    /**
     * Token ids always contain a colon, so they never clash with this key.
     */
    private static final String ORDER = "tokenOrder";
    private static final Object LOCK = new Object();

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public TokenPersistence(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private List<String> getTokenOrder() {
        List<String> order = gson.fromJson(prefs.getString(ORDER, "[]"), new TypeToken<List<String>>() {}.getType());
        return order != null ? order : new ArrayList<>();
    }

    public int length() {
        return getTokenOrder().size();
    }

    public Token get(int position) {
        String id = getTokenOrder().get(position);
        return gson.fromJson(prefs.getString(id, null), Token.class);
    }

    /**
     * False for null, which callers pass after a URI that was no token.
     */
    public boolean tokenExists(Token token) {
        return token != null && prefs.contains(token.getID());
    }

    private void save(Token token) {
        synchronized (LOCK) {
            List<String> order = getTokenOrder();
            if (!order.contains(token.getID())) {
                order.add(token.getID());
            }
            prefs.edit()
                    .putString(token.getID(), gson.toJson(token))
                    .putString(ORDER, gson.toJson(order))
                    .commit();
        }
    }

    /**
     * Saves the token off the calling thread, then sends ACTION_IMAGE_SAVED to this app so that
     * lists refresh. A null token is ignored.
     */
    public static void saveAsync(Context context, Token token) {
        if (token == null) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        AsyncTask.execute(() -> {
            new TokenPersistence(appContext).save(token);
            Intent intent = new Intent(ACTION_IMAGE_SAVED);
            intent.setPackage(appContext.getPackageName());
            appContext.sendBroadcast(intent);
        });
    }
}
