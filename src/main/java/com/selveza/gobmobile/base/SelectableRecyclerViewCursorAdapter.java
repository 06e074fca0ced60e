/*
 * Adds multi-selection to a cursor-backed RecyclerView adapter and keeps the selection as a list
 * of adapter positions. Each bind wires click and long-click handlers. A long click on a
 * selectable item starts a support action mode, with the MultiChoiceModeListener as its
 * ActionMode.Callback, and then toggles the item. While a selection exists, clicks on selectable
 * items toggle too; other clicks report the item id to the OnListInteractionListener.
 * toggleSelection needs a MultiChoiceModeListener to be set, because it calls it without checking.
 */
package com.selveza.gobmobile.base;

import android.database.Cursor;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectableRecyclerViewCursorAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerViewCursorAdapter<VH>
{
    public static String LOG_TAG = SelectableRecyclerViewCursorAdapter.class.getSimpleName();
    /**
     * Holds adapter positions, not item ids, in the order they were selected; it is an ArrayList
     * so getSelectedItemPositions can cast it.
     */
    private final List<Integer> selectedItemPositions;
    private MultiChoiceModeListener multiChoiceModeListener;
    private OnListInteractionListener listInteractionListener;

    public SelectableRecyclerViewCursorAdapter(final Cursor cursor,
                                               OnListInteractionListener listInteractionListener)
    {
        super(cursor);
        this.listInteractionListener = listInteractionListener;
        selectedItemPositions = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(final VH viewHolder, Cursor cursor)
    {
        // A recycled view is told the selected state of the position it now shows, so a highlight
        // left from another row is cleared on rebind.
        View view = getView(viewHolder);
        if (getMultiChoiceModeListener() != null)
        {
            getMultiChoiceModeListener()
                    .onSelected(view, getSelectedItemPositions().contains(viewHolder.getAdapterPosition()));
        }
        // The listener is set on every bind so it captures the holder now using this view.
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // isSelectionEnabled is consulted only once at least one item is selected; with an
                // empty selection a click always goes to the list listener.
                if (getSelectedItemCount() > 0 &&
                        multiChoiceModeListener.isSelectionEnabled(viewHolder.getItemId()))
                {
                    toggleSelection(viewHolder);
                }
                else if (getListInteractionListener() != null)
                {
                    // Passes the cursor item id at the holder's current position, not the position
                    // itself.
                    getListInteractionListener().onItemClicked(getItemId(viewHolder.getAdapterPosition()));
                }
            }
        });
        // Long click is wired only when a multi-choice listener exists; returning true consumes
        // the event, so Android does not also fire the plain click.
        if (multiChoiceModeListener != null)
        {
            view.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View v)
                {
                    if (multiChoiceModeListener.isSelectionEnabled(viewHolder.getItemId()))
                    {
                        // The mode is started before toggling because toggleSelection updates the
                        // highlight and title only when getActionMode returns non-null, which
                        // requires the listener to keep the mode it was given.
                        startActionModeIfNeeded();
                        toggleSelection(viewHolder);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * With an active mode the row is restyled, the title shows the new count, and the mode is
     * finished when the last item is deselected.
     */
    public void toggleSelection(RecyclerView.ViewHolder viewHolder)
    {
        if (selectedItemPositions.contains(viewHolder.getAdapterPosition()))
        {
            // The cast makes remove drop by value, not by index: with [3, 5], toggling position 3
            // leaves [5], whereas remove(3) as an int would target index 3.
            selectedItemPositions.remove((Integer) viewHolder.getAdapterPosition());
        }
        else
        {
            selectedItemPositions.add(viewHolder.getAdapterPosition());
        }
        if (multiChoiceModeListener.getActionMode() != null)
        {
            final boolean isSelected = selectedItemPositions.contains(viewHolder.getAdapterPosition());
            multiChoiceModeListener.onSelected(getView(viewHolder), isSelected);
            multiChoiceModeListener.getActionMode().setTitle(String.valueOf(getSelectedItemCount()));
            if (getSelectedItemCount() <= 0)
            {
                multiChoiceModeListener.getActionMode().finish();
            }
        }
    }

    /**
     * A new mode starts only if none is active and an activity is available.
     */
    protected void startActionModeIfNeeded()
    {
        if (multiChoiceModeListener.getActionMode() == null &&
                multiChoiceModeListener.getAppCompatActivity() != null)
        {
            multiChoiceModeListener.getAppCompatActivity().startSupportActionMode(multiChoiceModeListener);
        }
    }

    /**
     * The positions are copied before clearing so the loop still knows which rows to un-highlight.
     * Only holders currently laid out are restyled, and the others are corrected by
     * onBindViewHolder when they are rebound. With a null RecyclerView the list is only emptied,
     * and the action mode is never touched here.
     */
    public void clearSelection(@Nullable RecyclerView recyclerView)
    {
        List<Integer> copy = new ArrayList<>(getSelectedItemPositions());
        selectedItemPositions.clear();

        for (int item : copy)
        {
            if (recyclerView != null)
            {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(item);
                if (viewHolder != null)
                {
                    multiChoiceModeListener.onSelected(getView(viewHolder), false);
                }
            }
        }
    }

    public int getSelectedItemCount()
    {
        return selectedItemPositions.size();
    }

    /**
     * Returns the live list rather than a copy, so callers that modify it change the adapter's
     * selection.
     */
    public ArrayList<Integer> getSelectedItemPositions()
    {
        return (ArrayList<Integer>) selectedItemPositions;
    }

    /**
     * Maps each selected position to its id through getItemId in selection order; positions [4, 1]
     * give the ids of rows 4 and then 1.
     */
    public long[] getSelectedItemIdsLongArray()
    {
        long[] itemIds = new long[getSelectedItemCount()];
        for (int i = 0; i < getSelectedItemCount(); i++)
        {
            itemIds[i] = getItemId(selectedItemPositions.get(i));
        }
        return itemIds;
    }

    /**
     * Copies the given positions into the selection, so later changes to the argument do not
     * affect it; views are not restyled until they are rebound.
     */
    public void setSelectedItemPositions(List<Integer> documentsToSelect)
    {
        selectedItemPositions.clear();
        for (int i = 0; i < documentsToSelect.size(); i++)
        {
            selectedItemPositions.add(documentsToSelect.get(i));
        }
    }

    public void setListInteractionListener(OnListInteractionListener listInteractionListener)
    {
        this.listInteractionListener = listInteractionListener;
    }

    public OnListInteractionListener getListInteractionListener()
    {
        return listInteractionListener;
    }

    public void setMultiChoiceModeListener(MultiChoiceModeListener multiChoiceModeListener)
    {
        this.multiChoiceModeListener = multiChoiceModeListener;
    }

    public MultiChoiceModeListener getMultiChoiceModeListener()
    {
        return multiChoiceModeListener;
    }

    private View getView(RecyclerView.ViewHolder viewHolder)
    {
        return viewHolder.itemView;
    }

    public interface OnListInteractionListener
    {
        /**
         * @param adapterPositionId the id of the element in the data set
         */
        void onItemClicked(long adapterPositionId);
    }

    public interface MultiChoiceModeListener extends ActionMode.Callback
    {
        /**
         * Called when a user clicks or long clicks on a list item.
         *
         * @param adapterPositionId the id of the element in the data set
         * @return true if the item can be selected, false
         * otherwise
         */
        boolean isSelectionEnabled(long adapterPositionId);

        /**
         * Callback that's called every time an item in the is selected with a action mode active
         * The view is needed for the MultiChoiceModeListener to change the color of the item.
         *
         * @param view       view of the clicked item
         * @param isSelected the selection state of the item
         */
        void onSelected(View view, boolean isSelected);

        /**
         * @return the active action mode, or null if the selection mode is not started
         */
        ActionMode getActionMode();

        /**
         * @return the associated activity to this object
         */
        AppCompatActivity getAppCompatActivity();
    }
}
