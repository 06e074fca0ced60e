/*
 * Configures drag-only reordering for the enhance grid, with no swipe. A drag that starts on one
 * of several selected items moves the whole selection to the target position; any other drag moves
 * a single item. The start and end of a drag are passed to the adapter through setMovingViewHolder
 * and resetMovingViewHolder.
 */
package com.selveza.gobmobile.scan;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import de.torlalor.doxisafe.android.enhance.grid.EnhanceGridAdapter;

import java.util.ArrayList;

public class KanzleiEnhanceGridItemTouchHelperImpl extends ItemTouchHelper.Callback {

    /**
     * Adapter that holds the items and selection; every move and notification goes through it.
     */
    private final KanzleiEnhanceGridAdapter adapter;

    /**
     * Initializes {@link KanzleiEnhanceGridItemTouchHelperImpl} with the underlying {@link EnhanceGridAdapter}
     *
     * @param adapter {@link EnhanceGridAdapter}
     */
    public KanzleiEnhanceGridItemTouchHelperImpl(KanzleiEnhanceGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder targetViewHolder) {

        // Ids of the currently selected items, used to check whether the dragged item is part of
        // the selection.
        ArrayList<Long> selectedItemsIds = this.adapter.getSelectedItemsIds();

        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = targetViewHolder.getAdapterPosition();
        // A target at the last index is ignored; for example, with 5 items a drop on position 4
        // changes nothing, yet the method still returns true.
        if (toPosition == this.adapter.getItemCount() - 1) {
            // the element was moved to the last position, nothing is done in this case
        } else {

            // Moving a selected item while several items are selected moves the whole group

            if (this.adapter.getSelectedItemsIds().size() > 1
                    &&
                (fromPosition == RecyclerView.NO_POSITION || selectedItemsIds.contains(this.adapter.getItemId(fromPosition)))) {
                // drag & drop process is applied for the whole group
                this.adapter.moveItems(toPosition, this.adapter.getSelectedScannedImages());
                // The group is reported to the adapter as an insertion at the target, not as a
                // move.
                this.adapter.notifyItemInserted(toPosition);
            } else {
                // Single-item path, taken when at most one item is selected or the dragged item is
                // not selected.
                this.adapter.moveItem(fromPosition, toPosition);
                this.adapter.notifyItemMoved(fromPosition, toPosition);
            }
        }

        // Returning true tells ItemTouchHelper the move was accepted, including the ignored
        // last-position case.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // swiping is not supported
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // Only the start of a drag is recorded; other action states leave the adapter's moving
            // holder unchanged.
            adapter.setMovingViewHolder((EnhanceGridAdapter.ViewHolder) viewHolder);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs when the drag or its animation ends, so the holder recorded at drag start is
        // cleared.
        adapter.resetMovingViewHolder();
    }

    @Override
    public void onMoved(RecyclerView recyclerView,
                        RecyclerView.ViewHolder viewHolder,
                        int fromPos,
                        RecyclerView.ViewHolder target,
                        int toPos,
                        int x,
                        int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        // After each accepted move the whole grid is rebound.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag is allowed in all four directions; no swipe flags are given, so onSwiped is never
        // reached by a swipe.
        return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.START | ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.END);
    }
}
