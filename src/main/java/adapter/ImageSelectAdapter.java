/*
 * Keeps selectedList of LocalMedia and shows it as square tiles, plus one trailing add tile while
 * the list is shorter than maxCount. The add tile's index equals selectedList.size(), which is how
 * getItemViewType tells the two kinds apart. Tiles are built in code by SquareFrameLayout, and
 * each bind toggles which of its three views show. Clicks read the holder's current adapter
 * position, so they stay correct after removals shift rows. Deletion goes to AddImageListener or,
 * with none set, straight to updateItem.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the images a merchant picked for an upload: one square tile per image, with a delete
 * mark, then an "add" tile while fewer than {@link #maxCount} are picked. A click on the add tile
 * asks the {@link PickImageListener} to open the picker; a click on an image goes to
 * {@link #itemClickListener}; a click on a delete mark tells the {@link AddImageListener}, which
 * removes the image ({@link #updateItem(int)}) and updates its counter.
 */
public class ImageSelectAdapter extends RecyclerView.Adapter<ImageSelectAdapter.ImageViewHolder> {

    /** Asked to open the picture picker. */
    public interface PickImageListener {
        void onPick();
    }

    /**
     * Told that the image at position is to be deleted, with the picked images (still holding it)
     * and their count.
     */
    public interface AddImageListener {
        void onImagesChanged(int position, List<LocalMedia> selectedImages, int count);
    }

    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_ADD = 2;

    public final Context context;
    public final PickImageListener pickImageListener;
    public final AddImageListener addImageListener;
    /**
     * Replaced, not copied, by setList, and handed out as is by getData and to AddImageListener.
     * Edits made through those references change what the grid shows.
     */
    public List<LocalMedia> selectedList = new ArrayList<>();
    public int maxCount = 9;
    public OnItemClickListener itemClickListener;

    public ImageSelectAdapter(Context context, PickImageListener pickImageListener, AddImageListener addImageListener) {
        this.context = context;
        this.pickImageListener = pickImageListener;
        this.addImageListener = addImageListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /** Shows these picked images instead. */
    public void setList(List<LocalMedia> list) {
        selectedList = list == null ? new ArrayList<LocalMedia>() : list;
        notifyDataSetChanged();
    }

    /** The picked images (the adapter's own list). */
    public List<LocalMedia> getData() {
        return selectedList;
    }

    /** Drops the image at position from the list; the caller notifies the change. */
    public void removeItem(int position) {
        if (position >= 0 && position < selectedList.size()) {
            selectedList.remove(position);
        }
    }

    /** Drops the image at position and refreshes the grid. */
    public void updateItem(int position) {
        if (position >= 0 && position < selectedList.size()) {
            selectedList.remove(position);
            notifyItemRemoved(position);
            // The add tile returns only when a full grid drops below maxCount. With maxCount 9 and
            // 9 images there is no add tile; deleting one leaves 8, so an add tile is inserted at
            // index 8.
            if (selectedList.size() == maxCount - 1) notifyItemInserted(selectedList.size());
            // Rebinds every tile from position to the end so later tiles and the add tile refresh
            // for their new positions. Example: removing index 3 of 8 images (9 tiles before)
            // leaves 8 tiles and rebinds 5 of them, indexes 3 to 7.
            notifyItemRangeChanged(position, getItemCount() - position);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 images give 4 tiles (3 images plus the add tile); 9 images with maxCount 9
        // give 9 tiles and no add tile.
        return selectedList.size() < maxCount ? selectedList.size() + 1 : selectedList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position equal to the list size is the trailing add tile; when the list is full, no
        // position reaches that value.
        return position == selectedList.size() ? TYPE_ADD : TYPE_IMAGE;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types share one tile; viewType is ignored and onBindViewHolder decides what
        // shows.
        return new ImageViewHolder(new SquareFrameLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // Clearing the drawable drops any image that a recycled image tile still held.
            holder.image.setImageDrawable(null);
            holder.image.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
            holder.addMark.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pickImageListener != null) {
                        pickImageListener.onPick();
                    }
                }
            });
            return;
        }
        LocalMedia media = selectedList.get(position);
        holder.addMark.setVisibility(View.GONE);
        holder.image.setVisibility(View.VISIBLE);
        holder.delete.setVisibility(View.VISIBLE);
        // Glide loads from the path that pathOf picks and crops it to fill the square tile.
        Glide.with(holder.itemView.getContext()).load(pathOf(media)).centerCrop().into(holder.image);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, not captured from position, so taps after deletions report
                // the row's current index. NO_POSITION, given while the row is being removed, is
                // skipped.
                int at = holder.getAdapterPosition();
                if (itemClickListener != null && at != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(v, at);
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int at = holder.getAdapterPosition();
                if (at == RecyclerView.NO_POSITION) {
                    return;
                }
                if (addImageListener != null) {
                    // The list passed is the adapter's own, still holding the tapped image, and
                    // the count is its size before removal.
                    addImageListener.onImagesChanged(at, selectedList, selectedList.size());
                } else {
                    updateItem(at);
                }
            }
        });
    }

    private static String pathOf(LocalMedia media) {
        // Prefers the compressed file, then the cropped one, then the Android Q copy path, and
        // falls back to the original path. Each candidate counts only if non-empty, and the
        // compressed or cropped one also needs its flag set.
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        return media.getPath();
    }

    /** One tile: the image, its delete mark, or the add mark. */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView delete;
        public final TextView addMark;

        public ImageViewHolder(@NonNull SquareFrameLayout tile) {
            super(tile);
            image = tile.image;
            delete = tile.delete;
            addMark = tile.addMark;
        }
    }

    /** A tile as tall as it is wide. */
    public static class SquareFrameLayout extends FrameLayout {
        final ImageView image;
        final TextView delete;
        final TextView addMark;

        public SquareFrameLayout(Context context) {
            super(context);
            int pad = dp(context, 4);
            setPadding(pad, pad, pad, pad);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            addMark = new TextView(context);
            addMark.setText("+");
            addMark.setGravity(Gravity.CENTER);
            addMark.setTextColor(Color.parseColor("#86909C"));
            addMark.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            GradientDrawable box = new GradientDrawable();
            box.setColor(Color.parseColor("#F2F3F5"));
            box.setCornerRadius(dp(context, 4));
            addMark.setBackground(box);
            // Added after the image so it draws above it. The delete mark is added last so it sits
            // on top, in the top-end corner.
            addView(addMark, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            delete = new TextView(context);
            delete.setText("×");
            delete.setGravity(Gravity.CENTER);
            delete.setTextColor(Color.WHITE);
            delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.parseColor("#99000000"));
            delete.setBackground(dot);
            int size = dp(context, 18);
            addView(delete, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec as the height spec makes the tile measure as tall as it is
            // wide.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }

        private static int dp(Context context, float value) {
            // Converts dp to pixels for this display and rounds to the nearest whole pixel; at a
            // density of 2, 18 dp becomes 36 px.
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics()));
        }
    }
}
