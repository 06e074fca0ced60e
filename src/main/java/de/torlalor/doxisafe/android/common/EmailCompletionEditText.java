package de.torlalor.doxisafe.android.common;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.AttributeSet;
import android.widget.FilterQueryProvider;
import android.widget.MultiAutoCompleteTextView;
import android.widget.SimpleCursorAdapter;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import de.torlalor.doxisafe.android.R;

/**
 * Multi-address field that suggests contacts' email addresses. The query needs the READ_CONTACTS
 * permission, or the platform throws SecurityException.
 */
public class EmailCompletionEditText extends AppCompatMultiAutoCompleteTextView {

    private ContentResolver mContentResolver;

    public EmailCompletionEditText(Context context) {
        super(context);
        init(context);
    }

    public EmailCompletionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmailCompletionEditText(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mContentResolver = context.getContentResolver();

        // Each completion replaces only the text after the last comma and appends ", ", so several
        // addresses can be entered.
        setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());

        // Layout XML file used by the adapter for the dropdown items
        final int layout = R.layout.contact_row;

        // Cursor Adapter fields
        final String[] from = new String[]{
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Email.DATA,
                ContactsContract.Contacts.PHOTO_URI};
        // Views within the layout file that display the above fields, in the same order
        final int[] to = new int[]{R.id.tv_contact_name, R.id.tv_contact_email, R.id.iv_contact_photo};

        // Cursor Adapter instantiation
        SimpleCursorAdapter adapter = new SimpleCursorAdapter(context, layout, null, from, to, 0) {
            // Picking a suggestion inserts the address, not the display name.
            @Override
            public CharSequence convertToString(Cursor cursor) {
                // Use the email address of this row as its text
                final int columnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA);
                return cursor.getString(columnIndex);
            }
        };

        // Cursor to Cursor Adapter relationship
        adapter.setFilterQueryProvider(new FilterQueryProvider() {

            @Override
            public Cursor runQuery(CharSequence constraint) {
                // A null constraint returns no cursor, so no suggestions are shown.
                if (constraint == null) {
                    return null;
                }

                String filter = constraint.toString();
                // The typed text is matched as a substring of either name or address. Since the
                // value is bound as a LIKE pattern, a typed % or _ acts as a wildcard. The null
                // projection returns all columns, including the _id the adapter needs and the
                // three bound fields.
                String[] selectionArgs = {"%" + filter + "%", "%" + filter + "%"};

                // Search for the user's typed string and return any matching contacts
                return mContentResolver.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.DISPLAY_NAME + " LIKE ?  OR " + ContactsContract.CommonDataKinds.Email.DATA + " LIKE ? ", selectionArgs, null);
            }
        });

        // The adapter starts with no cursor, so rows appear only after filtering runs.
        setAdapter(adapter);
    }
}
