/*
 * Backs a RecyclerView with a database Cursor, taking the item count and stable ids from the
 * cursor's rows and its "_id" column. A DataSetObserver registered on the current cursor marks the
 * data valid or invalid and refreshes the whole list. Subclasses bind rows through
 * onBindViewHolder(holder, cursor), which is called after the cursor has been moved to the row.
 * swapCursor moves the observer to a new cursor.
 */
package com.selveza.gobmobile.base;

import android.database.Cursor;
import android.database.DataSetObserver;

import androidx.recyclerview.widget.RecyclerView;

import de.torlalor.doxisafe.android.common.log.Log;

public abstract class RecyclerViewCursorAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
{
    private boolean mDataIsValid;
    private int mRowIdColumn;
    private DataSetObserver mDataSetObserver;
    protected Cursor mCursor;

    RecyclerViewCursorAdapter(Cursor cursor)
    {
        mCursor = cursor;
        mDataIsValid = cursor != null;
        // getColumnIndex gives -1 when there is no "_id" column, whereas swapCursor uses
        // getColumnIndexOrThrow and fails instead.
        mRowIdColumn = mDataIsValid ? cursor.getColumnIndex("_id") : -1;
        mDataSetObserver = new NotifyingDataSetObserver();
        if (mDataIsValid)
        {
            mCursor.registerDataSetObserver(mDataSetObserver);
        }
    }

    public Cursor getCursor()
    {
        return mCursor;
    }

    @Override
    public int getItemCount()
    {
        if (mDataIsValid && mCursor != null)
        {
            return mCursor.getCount();
        }
        return 0;
    }

    @Override
    public long getItemId(int position)
    {
        // Returns 0 when the data is invalid or the row can't be reached.
        if (mDataIsValid && mCursor != null && moveToPosition(position))
        {
            return mCursor.getLong(mRowIdColumn);
        }
        return 0;
    }

    @Override
    public void setHasStableIds(boolean hasStableIds)
    {
        // Always passes true whatever the argument, so ids from "_id" are treated as stable.
        super.setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(VH holder, int position)
    {
        if (!mDataIsValid)
        {
            Log.e(RecyclerViewCursorAdapter.class.getSimpleName(), "This should only be called when Cursor is valid");
            return;
        }
        // A position that isHeader reports is still bound even though the cursor could not move to
        // it, so the subclass then gets a cursor that is not on that row.
        if (!moveToPosition(position) && !isHeader(position))
        {
            Log.e(RecyclerViewCursorAdapter.class.getSimpleName(), "Could not move Cursor to position: " + position);
            return;
        }
        onBindViewHolder(holder, mCursor);
    }

    public abstract void onBindViewHolder(VH holder, Cursor mCursor);

    /**
     * Change the underlying cursor to a new cursor.
     *
     * @param newCursor The new cursor to be used
     * @return Returns the previously set Cursor, or null if there was not one.
     * If the given new Cursor is the same instance as the previously set
     * Cursor, null is also returned.
     */
    public Cursor swapCursor(Cursor newCursor)
    {
        if (newCursor == mCursor)
        {
            return null;
        }
        // The old cursor is returned without being closed, so closing it is left to the caller.
        final Cursor oldCursor = mCursor;
        if (oldCursor != null && mDataSetObserver != null)
        {
            oldCursor.unregisterDataSetObserver(mDataSetObserver);
        }
        mCursor = newCursor;
        if (newCursor != null)
        {
            if (mDataSetObserver != null)
            {
                newCursor.registerDataSetObserver(mDataSetObserver);
            }
            // Unlike the constructor, a new cursor without an "_id" column throws here instead of
            // leaving -1.
            mRowIdColumn = newCursor.getColumnIndexOrThrow("_id");
            mDataIsValid = true;
            notifyDataSetChanged();
        }
        else
        {
            mRowIdColumn = -1;
            mDataIsValid = false;
            notifyDataSetChanged();
        }
        return oldCursor;
    }

    protected boolean moveToPosition(int position)
    {
        return mCursor.moveToPosition(position);
    }

    public boolean isHeader(int position)
    {
        return false;
    }

    private class NotifyingDataSetObserver extends DataSetObserver
    {
        @Override
        public void onChanged()
        {
            super.onChanged();
            // A change or invalidation on the cursor flips the validity flag and redraws every
            // item, so getItemCount returns 0 while the data is invalid.
            mDataIsValid = true;
            notifyDataSetChanged();
        }

        @Override
        public void onInvalidated()
        {
            super.onInvalidated();
            mDataIsValid = false;
            notifyDataSetChanged();
        }
    }
}
