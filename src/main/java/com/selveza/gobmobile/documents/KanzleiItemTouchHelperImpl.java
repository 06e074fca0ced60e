/*
 * Turns horizontal swipes on rows of the local document list into delete or upload actions. The
 * constructor renders both swipe icons once. onChildDraw paints a coloured band and icon behind
 * the row while it slides. onSwiped looks up the row's document by its stable id and passes it to
 * the deletion or upload callbacks. getSwipeDirs lets the adapter narrow the allowed directions
 * per row, so a row that shows a running or waiting upload, or the error icon, can only be swiped
 * right to delete.
 */
package com.selveza.gobmobile.documents;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.selveza.gobmobile.R;
import com.selveza.gobmobile.base.BinCallbacks;
import com.selveza.gobmobile.base.DatabaseHandler;
import com.selveza.gobmobile.base.Deposit;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.base.DocumentProviderHelper;
import com.selveza.gobmobile.base.UploadCallbacks;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.util.Utils;

public class KanzleiItemTouchHelperImpl extends ItemTouchHelper.SimpleCallback {

    private final KanzleiLocalDocumentsAdapter adapter;
    private final BinCallbacks deletionCallbacks;
    private final UploadCallbacks uploadCallbacks;
    private final Bitmap bitmapLR;
    private final Bitmap bitmapRL;

    KanzleiItemTouchHelperImpl(KanzleiLocalDocumentsAdapter adapter, BinCallbacks deletionCallbacks, UploadCallbacks uploadCallbacks) {
        // Drag directions of 0 disable dragging. Both horizontal swipe directions are allowed by
        // default and narrowed per row in getSwipeDirs.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.adapter = adapter;
        this.deletionCallbacks = deletionCallbacks;
        this.uploadCallbacks = uploadCallbacks;

        // The icons become bitmaps once here, so onChildDraw, which runs on every frame of a
        // swipe, can draw them without converting drawables again. bitmapLR is the delete icon and
        // bitmapRL the upload icon.
        Drawable drawableLR = ContextProvidingApplication.context().getResources().getDrawable(R.drawable.kanzlei_ic_delete_white_32px);
        bitmapLR = Utils.drawableToBitmap(drawableLR);


        Drawable drawableRL = ContextProvidingApplication.context().getResources().getDrawable(R.drawable.kanzlei_ic_file_upload_white_32dp);
        bitmapRL = Utils.drawableToBitmap(drawableRL);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder viewHolder1) {
        // Returning false means rows are never reordered.
        return false;
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View itemView = viewHolder.itemView;

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // The padding keeps the icon away from whichever row edge the swipe uncovers.
            float bitmapPadding = recyclerView.getContext().getResources().getDimension(R.dimen.kanzlei_list_view_item_swipe_view_padding);

            Paint p = new Paint();

            // A positive dX means the row moves right, uncovering its left edge.
            if (dX > 0) {
                //left to right delete
                p.setARGB(255, 225, 30, 25);
                Bitmap icon = bitmapLR;

                // The band grows with the swipe. With the row's left at 0 and dX = 120, it covers
                // x from 0 to 120.
                c.drawRect(itemView.getLeft(), itemView.getTop(), dX/*width*/, itemView.getBottom(), p);
                // The icon is centred vertically as top + (height - iconHeight) / 2. For a row
                // spanning 200 to 300 and a 32 px icon, y = 200 + (100 - 32) / 2 = 234.
                c.drawBitmap(icon, ((float) itemView.getLeft() + bitmapPadding), ((float) itemView.getTop() + ((float) itemView.getBottom() - (float) itemView.getTop() - icon.getHeight()) / 2), p);
            } else {
                //right to left upload
                p.setARGB(255, 150, 213, 80);
                Bitmap icon = bitmapRL;
                // For a negative dX the band runs from right + dX to right. For example, right
                // 1080 and dX -150 give 930 to 1080.
                c.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), p);
                // The icon is right-aligned, ending bitmapPadding before the row's right edge.
                c.drawBitmap(icon, ((float) itemView.getRight() - bitmapPadding - icon.getWidth()), ((float) itemView.getTop() + ((float) itemView.getBottom() - (float) itemView.getTop() - icon.getHeight()) / 2), p);
            }
            Paint pp = new Paint();
            pp.setStyle(Paint.Style.STROKE);
            pp.setColor(ContextProvidingApplication.context().getResources().getColor(android.R.color.white));
            pp.setStrokeWidth(2);
            // A 2 px white stroke is drawn along the top of the canvas during every swipe frame.
            c.drawRect(0, 0, itemView.getRight() - 2, 2, pp);

            // The row is shifted here instead of through super, so the band drawn above stays
            // uncovered beside it.
            viewHolder.itemView.setTranslationX(dX);
        } else {
            // Drag frames draw nothing. Idle frames fall back to the default drawing.
            if (actionState != ItemTouchHelper.ACTION_STATE_DRAG) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The adapter uses stable ids, so the holder's item id is the document id.
        Document document = DocumentProviderHelper.findDocumentById(viewHolder.getItemId());
        // A right swipe deletes, which matches the red band drawn for a positive dX.
        if (i == ItemTouchHelper.RIGHT) {
            deletionCallbacks.delete(document);
        } else {
            // uploadFailed is true only when the adapter's last bind showed the upload-failed
            // status for this row.
            if (((KanzleiLocalDocumentsAdapter.ViewHolder) viewHolder).uploadFailed) {
                // Move the first failed deposit (state 3) back to state 4 before retrying
                for (Deposit latestDeposit : DatabaseHandler.getInstance(viewHolder.itemView.getContext()).findLastestDeposit()) {
                    if (latestDeposit.getState() == 3) {
                        latestDeposit.setState(4);
                        // The deposit is persisted before the upload is requested below.
                        latestDeposit.update();
                        break;
                    }
                }
            }
            // Rebinding redraws the row in place after the swipe and refreshes its upload status,
            // because the upload path does not remove the row.
            adapter.notifyItemChanged(viewHolder.getAdapterPosition());
            uploadCallbacks.upload(document);

        }
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Dummy rows and header rows keep the default directions. Every other row asks the
        // adapter, which reads the visibilities set during binding.
        if (adapter != null && !adapter.isDummyDocument(viewHolder.getItemId()) && !adapter.isHeader(viewHolder.getAdapterPosition())) {

            int movementFlags = super.getSwipeDirs(recyclerView, viewHolder);
            // The adapter either passes these defaults through or returns RIGHT alone.
            return adapter.getMovementFlags(viewHolder, movementFlags);

        }

        return super.getSwipeDirs(recyclerView, viewHolder);
    }
}
