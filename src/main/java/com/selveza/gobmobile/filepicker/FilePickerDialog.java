/*
 * Shows a bottom sheet that lists file sources and reports the one the user taps. The caller
 * passes an array of FilePickerResult values and a FilePickerTarget, and onCreateView hands the
 * array to the inner adapter. The adapter draws one row per entry, each with a title and an icon.
 * A tap sends the row's value and the dialog's target to the listener captured in onAttach, then
 * dismisses the sheet.
 */
package com.selveza.gobmobile.filepicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selveza.gobmobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class FilePickerDialog extends BottomSheetDialogFragment {

    private FilePickerResult[] filePickerResults;
    private FilePickerTarget filePickerTarget;
    private FilePickerListener listener;

    /**
     * The framework uses this constructor when it recreates the fragment, and both fields stay
     * null. The list then shows zero rows, because getItemCount treats a null array as empty.
     */
    public FilePickerDialog() {
        // Keeps this instance, with its array and target, across configuration changes instead of
        // rebuilding it through this empty constructor.
        setRetainInstance(true);
    }

    /**
     * Stores a reference to the rows to offer and to the target passed back with every selection;
     * the array is assigned as given.
     */
    public FilePickerDialog(FilePickerResult[] filePickerResults, FilePickerTarget filePickerTarget) {
        this.filePickerResults = filePickerResults;
        this.filePickerTarget = filePickerTarget;
        setRetainInstance(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement FilePickerListener leaves listener null.
        if (context instanceof FilePickerListener) {
            listener = (FilePickerListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so that the retained fragment does not hold on to a detached
        // activity.
        listener = null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Runs when the dialog appears and switches its sheet container to the expanded state, so
        // all rows are visible instead of only the collapsed peek height.
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog1;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.kanzlei_bottom_sheet_recycler_view, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list's own size does not depend on its rows, which lets RecyclerView skip a relayout
        // when items change.
        recyclerView.setHasFixedSize(true);
        BottomDialogFragmentAdapter dialogItemsAdapter = new BottomDialogFragmentAdapter(filePickerResults);
        recyclerView.setAdapter(dialogItemsAdapter);
        return view;
    }

    public class BottomDialogFragmentAdapter extends RecyclerView.Adapter<BottomDialogFragmentAdapter.ViewHolder> {

        private final FilePickerResult[] items;

        BottomDialogFragmentAdapter(final FilePickerResult[] items) {
            this.items = items;
        }

        @NonNull
        @Override
        public BottomDialogFragmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kanzlei_list_item_file_picker_bottom_sheet_dialog, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BottomDialogFragmentAdapter.ViewHolder holder, int position) {
            final FilePickerResult item = items[position];
            final String title;
            final int icon;
            // Any value that is neither CAMERA nor GALLERY gets the PDF title and icon.
            if (item == FilePickerResult.CAMERA) {
                title = getString(R.string.kanzlei_camera);
                icon = R.drawable.kanzlei_file_picker_camera;
            } else if (item == FilePickerResult.GALLERY) {
                title = getString(R.string.kanzlei_gallery);
                icon = R.drawable.kanzlei_file_picker_images;
            } else {
                title = getString(R.string.kanzlei_pdf);
                icon = R.drawable.kanzlei_file_picker_documents;
            }
            holder.textView.setText(title);
            // The click reports the row's value with the dialog's current target, then closes the
            // sheet.
            holder.itemView.setOnClickListener(view -> {
                listener.onFilePickerSelected(item, FilePickerDialog.this.filePickerTarget);
                dismiss();
            });
            holder.imageView.setImageResource(icon);
        }

        @Override
        public int getItemCount() {
            // A null array, as after the empty constructor, gives an empty list.
            return items != null ? items.length : 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView textView;
            ImageView imageView;

            ViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.title);
                imageView = itemView.findViewById(R.id.icon);
            }
        }
    }
}
