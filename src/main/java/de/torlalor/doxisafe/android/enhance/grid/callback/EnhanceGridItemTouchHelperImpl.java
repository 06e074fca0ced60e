/*
 * Lets grid cells be reordered by dragging in all four directions, with swiping disabled. onMove
 * ignores drops onto the last adapter position. It moves every selected image together when one of
 * several selected items is dragged, and otherwise moves a single item. At drag start and end it
 * tells the adapter which holder is moving. After each accepted move the whole grid is rebound.
 */
package de.torlalor.doxisafe.android.enhance.grid.callback;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import de.torlalor.doxisafe.android.enhance.grid.EnhanceGridAdapter;

import java.util.ArrayList;

public class EnhanceGridItemTouchHelperImpl extends ItemTouchHelper.Callback {
    private final EnhanceGridAdapter adapter;

    public EnhanceGridItemTouchHelperImpl(EnhanceGridAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Get movement flags to enable drag and drop of item at views
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only drag state gets directions, so no swipe directions are set and onSwiped is never
        // needed.
        return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.START | ItemTouchHelper.END |
                ItemTouchHelper.UP | ItemTouchHelper.DOWN);
    }

    /**
     * Move item at views to success position
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        final ArrayList<Long> selectedItemsIds = this.adapter.getSelectedItemsIds();
        final int fromPosition = viewHolder.getAdapterPosition();
        final int toPosition = target.getAdapterPosition();

        // Example: with 6 items, a target of 5 is the last position and nothing is moved, yet true
        // is still returned.
        final boolean addingOptionPositionWasChanged = toPosition != this.adapter.getItemCount() - 1;

        if (addingOptionPositionWasChanged) {
            // Example: ids {7, 9} are selected and the item with id 9 is dragged, so all selected
            // images go to the target; a fromPosition of -1 (no position) also takes this branch.
            boolean selectedImagesDraggedByInitialItem = this.adapter.getSelectedItemsIds().size() > 1 && (fromPosition == -1 || selectedItemsIds.contains(this.adapter.getItemId(fromPosition)));

            if (selectedImagesDraggedByInitialItem) {
                this.adapter.moveItems(toPosition, this.adapter.getSelectedScannedImages());

                // The group move is reported as one insertion at the target, not as separate
                // moves.
                this.adapter.notifyItemInserted(toPosition);
            } else {
                this.adapter.moveItem(fromPosition, toPosition);

                this.adapter.notifyItemMoved(fromPosition, toPosition);
            }
        }

        // Returning true makes ItemTouchHelper call onMoved, which rebinds the whole grid even
        // when the drop was ignored.
        return true;
    }

    @Override
    public void onSelectedChanged(final RecyclerView.ViewHolder viewHolder, final int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // The cast requires every grid holder to be an EnhanceGridAdapter.ViewHolder.
            this.adapter.setMovingViewHolder((EnhanceGridAdapter.ViewHolder) viewHolder);
        }
    }

    @Override
    public void clearView(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Runs when the dragged view settles, so the adapter stops treating any holder as moving.
        this.adapter.resetMovingViewHolder();
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        //NOOP
    }
}
