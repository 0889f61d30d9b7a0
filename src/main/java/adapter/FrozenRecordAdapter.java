/*
 * Lists the audit history of a frozen record and picks one of four row layouts per entry from
 * auditStatus. Status 0 is the reason row, 1 the submit row, 2 the audit row, and anything else a
 * time-only row. onBindViewHolder fills each holder from records at that position. Reason and
 * submit rows embed an image grid through ImageGridAdapter, whose cells load pictures with Glide
 * and open an ImagePreview on click. The audit row in the first position offers a resubmit button,
 * which reaches the activity behind callback and sends a resubmit query whose result goes to a
 * QueryObserver.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obvetor.changshua.merchants.helper.rxjavahelper.RxSchedulersHelper;
import com.obvetor.changshua.merchants.model.FrozenRecordDTO;
import com.obvetor.changshua.merchants.ui.activity.other.FrozenDetailsActivity;
import com.obvetor.changshua.merchants.ui.base.BaseActivity;
import com.obvetor.changshua.merchants.widget.MyGridView;
import com.obvetor.linkage.merchants.R;

import app.presenter.AuditPresenter;
import app.presenter.QueryObserver;

import api.MerchantApi2;

import app.listener.FrozenDetailsCallback;

import java.util.ArrayList;
import java.util.List;

public class FrozenRecordAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<FrozenRecordDTO.DataDTO> records;
    /**
     * Null until outside code assigns it, and while null the resubmit click does nothing. When
     * set, it must be a FrozenDetailsCallback, because the click handler casts it to one.
     */
    public FrozenCallback callback;

    public FrozenRecordAdapter(Context context, List<FrozenRecordDTO.DataDTO> records) {

        this.context = context;
        this.records = records;
    }

    @Override
    public int getItemCount() {

        return records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Status 0 gives 1, status 1 gives 2, status 2 gives 3, and any other status (say 5 or -1)
        // gives 4. Every item therefore gets one of the four types onCreateViewHolder handles.
        if (records.get(position).getAuditStatus() == 0) {
            return 1;
        } else if (records.get(position).getAuditStatus() == 1) {
            return 2;
        } else if (records.get(position).getAuditStatus() == 2) {
            return 3;
        }
        return 4;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;


        RecyclerView.ViewHolder inputHolder = null;
        // The type numbers match getItemViewType one to one, so inputHolder is always set before
        // it is returned.
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.rv_item, parent, false);
            inputHolder = new ReasonHolder(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.item_two, parent, false);
            inputHolder = new SubmitHolder(view);
        } else if (viewType == 3) {
            view = LayoutInflater.from(context).inflate(R.layout.item_three, parent, false);
            inputHolder = new AuditHolder(view);
        } else if (viewType == 4) {
            view = LayoutInflater.from(context).inflate(R.layout.item_four, parent, false);
            inputHolder = new TimeHolder(view);
        }


        return inputHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ReasonHolder) {
            ReasonHolder holder1 = (ReasonHolder) holder;
            holder1.reason.setText(records.get(position).getFrozenReason());
            // The submit time must be non-null. Its hyphens are shown as dots.
            holder1.time.setText(records.get(position).getSubmitTime().replaceAll("-", "."));
            holder1.mer.setText(records.get(position).getSubmitBy());
            // GridView spacing values are in pixels, not dp.
            holder1.gridView.setHorizontalSpacing(8);//设置gridView的水平间距
            holder1.gridView.setVerticalSpacing(10);
            // A fresh ImageGridAdapter is built on every bind from this record's image list. A
            // null list would fail when the grid asks for its count.
            holder1.gridView.setAdapter(new ImageGridAdapter(context, records.get(position).getImgVOS()));
            // Only the last row hides its divider. With 3 records, position 2 gives 3 == 3 and
            // GONE, while positions 0 and 1 stay VISIBLE.
            holder1.divider.setVisibility(records.size() == position + 1 ? View.GONE : View.VISIBLE);

        } else if (holder instanceof SubmitHolder) {
            SubmitHolder holder1 = (SubmitHolder) holder;
            holder1.time.setText(records.get(position).getSubmitTime().replaceAll("-", "."));
            holder1.mer.setText(records.get(position).getSubmitBy());
            holder1.gridView.setHorizontalSpacing(8);//设置gridView的水平间距
            holder1.gridView.setVerticalSpacing(10);
            holder1.gridView.setAdapter(new ImageGridAdapter(context, records.get(position).getImgVOS()));
            holder1.divider.setVisibility(records.size() == position + 1 ? View.GONE : View.VISIBLE);

        } else if (holder instanceof AuditHolder) {
            AuditHolder holder1 = (AuditHolder) holder;
            holder1.time.setText(records.get(position).getAuditTime().replaceAll("-", "."));
            holder1.yuan.setText(records.get(position).getRemark());
            holder1.remark.setText(records.get(position).getIssueRemark());
            holder1.divider.setVisibility(records.size() == position + 1 ? View.GONE : View.VISIBLE);
            // Only the row at position 0 shows the resubmit layout. An audit row anywhere else
            // hides it, so the listener below can only be clicked on the first row.
            holder1.submitLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

            // The listener is set again on every bind, so a recycled holder never keeps one from
            // an earlier position.
            holder1.submitLayout.setOnClickListener(new BaseActivity.SingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    // callback is read when the click happens, not at bind time, so a callback
                    // assigned after binding is still used.
                    FrozenCallback listener = FrozenRecordAdapter.this.callback;
                    if (listener != null) {
                        // The chain needs the callback to be a FrozenDetailsCallback, its
                        // activity's presenter to be an AuditPresenter, and auditId to hold the id
                        // to resubmit. The call is composed with RxSchedulersHelper.io_main() and
                        // its result is handled by a QueryObserver wrapping that presenter.
                        FrozenDetailsActivity activity = ((FrozenDetailsCallback) listener).activity;
                        AuditPresenter presenter = (AuditPresenter) activity.presenter;
                        String id = activity.auditId;
                        MerchantApi2.queryResubmit(id).compose(RxSchedulersHelper.io_main())
                                .subscribe(new QueryObserver(presenter));
                    }
                }
            });

        } else if (holder instanceof TimeHolder) {
            TimeHolder holder1 = (TimeHolder) holder;
            // The time-only row uses the audit time, not the submit time, and shows nothing else.
            holder1.time.setText(records.get(position).getAuditTime().replaceAll("-", "."));
            holder1.divider.setVisibility(records.size() == position + 1 ? View.GONE : View.VISIBLE);
        }

    }

    /**
     * Reason row: frozen reason, submit time, submitter, image grid and divider.
     */
    public class ReasonHolder extends RecyclerView.ViewHolder {
        public TextView reason, time, mer;
        public MyGridView gridView;
        public View divider;


        public ReasonHolder(View view) {
            super(view);
            reason = view.findViewById(R.id.tv_donjie);
            time = view.findViewById(R.id.tv_time);
            mer = view.findViewById(R.id.tv_mer);
            gridView = view.findViewById(R.id.gridView);
            divider = view.findViewById(R.id.v_1);

        }
    }

    public class SubmitHolder extends RecyclerView.ViewHolder {
        public TextView  time, mer;
        public MyGridView gridView;
        public View divider;


        public SubmitHolder(View view) {
            super(view);

            time = view.findViewById(R.id.tv_time);
            mer = view.findViewById(R.id.tv_mer);
            gridView = view.findViewById(R.id.gridView);
            divider = view.findViewById(R.id.v_1);
        }
    }

    /**
     * Audit row: audit time, getRemark in yuan, getIssueRemark in remark, the resubmit layout and
     * the divider.
     */
    public class AuditHolder extends RecyclerView.ViewHolder {
        public TextView time, yuan,  remark;
        public LinearLayout submitLayout;
        public View divider;


        public AuditHolder(View view) {
            super(view);
            time = view.findViewById(R.id.tv_time);
            yuan = view.findViewById(R.id.tv_yuan);
            remark = view.findViewById(R.id.tv_remark);
            submitLayout = view.findViewById(R.id.ly_submit);
            divider = view.findViewById(R.id.v_1);

        }
    }

    public class TimeHolder extends RecyclerView.ViewHolder {
        public TextView time;
        public View divider;


        public TimeHolder(View view) {
            super(view);
            time = view.findViewById(R.id.tv_time);
            divider = view.findViewById(R.id.v_1);
        }
    }

    /**
     * Feeds the image URLs of one record to a MyGridView. Each cell is built in getView. getItemId
     * returns the position itself.
     */
    public class ImageGridAdapter extends BaseAdapter {
        public Context context;
        public List<FrozenRecordDTO.DataDTO.ImgVOSDTO> images = new ArrayList<>();

        public ImageGridAdapter(Context context, List<FrozenRecordDTO.DataDTO.ImgVOSDTO> images) {
            this.context = context;
            this.images = images;
        }

        @Override
        public int getCount() {
            // The cell count is the size of the list handed to the constructor.
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            ImageHolder holder = null;

            // On first use a cell is inflated and its ImageHolder is stored as the tag. A reused
            // convertView takes the holder back from its tag and skips findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.img_grid_item, parent, false);
                holder = new ImageHolder();
                holder.image = (RoundedImageView) convertView.findViewById(R.id.img);

                convertView.setTag(holder);
            } else {
                holder = (ImageHolder) convertView.getTag();
            }
            // DiskCacheStrategy.ALL keeps both the fetched image and the center-cropped result on
            // disk. into() on the same ImageView replaces any earlier request for that view.
            Glide.with(context).load(images.get(position).getUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image);
            // The listener is set again for every getView, so a recycled cell previews its current
            // image. The URL is read again from images at click time, and the preview uses the
            // outer adapter's context with its close button hidden.
            holder.image.setOnClickListener(new BaseActivity.SingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    String url = images.get(position).getUrl();
                    cc.shinichi.library.ImagePreview preview = cc.shinichi.library.ImagePreview.getInstance();
                    preview.setContext(FrozenRecordAdapter.this.context);
                    preview.setShowCloseButton(false);
                    preview.setImage(url);
                    preview.start();
                }
            });


            return convertView;

        }

        public class ImageHolder {
            public RoundedImageView image;

        }


    }
    /**
     * Declares no methods. The resubmit click casts the assigned callback to FrozenDetailsCallback
     * to reach its activity.
     */
    public interface FrozenCallback {
    }

}
