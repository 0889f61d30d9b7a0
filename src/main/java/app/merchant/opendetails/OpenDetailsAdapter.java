/*
 * Flattens a two-level list of groups and their child records into the flat positions a
 * RecyclerView needs, laying out each group as a header row, its children, then a footer row.
 * buildItemIndex fills four parallel arrays indexed by adapter position, and getItemViewType,
 * onBindViewHolder and the span lookup read them to learn a row's kind, group and child. The index
 * is rebuilt on attach and, through the registered observer, whenever the whole data set is
 * reported changed. Creation and binding cast this adapter to OpenWxzfbAdapter and read its
 * inflater and openWxzfbList, so only that subclass can be used.
 */
package app.merchant.opendetails;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.changshua.merchants.model.OpenWxzfbModel;
import com.obvetor.linkage.merchants.R;

import app.util.MoneyFormatUtils;

import adapter.ReportTypeClickListener;
import adapter.OpenWxzfbAdapter;
import adapter.WxzfbReportClickListener;

import text.StringBuilderFactory;

public abstract class OpenDetailsAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Parallel arrays, all of length itemCount and indexed by adapter position; this one holds the
     * group each row belongs to, including its header and footer.
     */
    public int[] groupIndexes = null;
    /**
     * Position of a child row inside its group's records; header and footer rows store 0.
     */
    public int[] childIndexes = null;
    /**
     * True only at the first position of each group.
     */
    public boolean[] headerFlags = null;
    /**
     * True only at the last position of each group.
     */
    public boolean[] footerFlags = null;
    /**
     * Sum over all groups of child count plus 2; stays 0 until the first build.
     */
    public int itemCount = 0;

    //View Type，注意这是负数
    public static final int VIEW_HEADER = -1;
    public static final int VIEW_FOOTER = -2;
    public static final int VIEW_CHILD = -3;

    public OpenDetailsAdapter() {
        // Registering here means every notifyDataSetChanged call reaches DataChangeObserver and
        // rebuilds the index arrays.
        registerAdapterDataObserver(new DataChangeObserver());
    }

    @Override
    public int getItemCount() {
        // Returns the cached count, so it reflects the data only as of the last buildItemIndex
        // run.
        return itemCount;
    }

    /**
     * 获取指定列表项类型
     * -1为头部，-2为尾部
     * -3一律为Child
     */
    @Override
    public int getItemViewType(int position) {
        // Builds the index lazily if a position is queried before the adapter is attached.
        if (groupIndexes == null) {
            buildItemIndex();
        }
        int groupIndex = groupIndexes[position];
        int childIndex = childIndexes[position];
        /*-1是头部*/
        if (headerFlags == null) {
            buildItemIndex();
        }
        // The header check runs first; a position is never both header and footer because
        // setItemInfo is only ever called with at most one flag true.
        if (headerFlags[position]) {
            return VIEW_HEADER;
        } else {
            /*-2是尾部*/
            if (footerFlags == null) {
                buildItemIndex();
            }
            if (footerFlags[position]) {
                return VIEW_FOOTER;
            } else {
                /*子项，-3是默认类型*/
                return VIEW_CHILD;
            }

        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Builds the index on attach so positions are valid before the first layout asks for
        // counts or types.
        buildItemIndex();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding expects the index to exist already; the position maps to its group and, for
        // child rows, to the record inside that group's report records.
        int groupIndex = groupIndexes[position];
        int childIndex = childIndexes[position];

        if (headerFlags == null) {
            buildItemIndex();
        }
        if (headerFlags[position]) {
            // The cast throws ClassCastException unless this adapter is an OpenWxzfbAdapter.
            OpenWxzfbAdapter openAdapter = (OpenWxzfbAdapter) this;
            OpenItemViewHolder headerHolder = (OpenItemViewHolder) holder;
            // reportType 1 and 2 each choose a logo and a fixed label; other types leave whatever
            // the recycled holder last showed.
            if (openAdapter.openWxzfbList.get(groupIndex).getReportType() == 1) {
                headerHolder.imageLogo.setBackgroundResource(R.mipmap.wxlogo);
                headerHolder.tvType.setText("\u5fae\u4fe1\u626b\u7801\u652f\u4ed8");
            } else if (openAdapter.openWxzfbList.get(groupIndex).getReportType() == 2) {
                headerHolder.imageLogo.setBackgroundResource(R.mipmap.alipaylogo);
                headerHolder.tvType.setText("\u652f\u4ed8\u5b9d\u626b\u7801\u652f\u4ed8");
            }
            // Every optional view is hidden first because holders are recycled; each state branch
            // below turns back on only the views it needs.
            headerHolder.tvStuate.setVisibility(View.GONE);
            headerHolder.lyOpenBtn.setVisibility(View.GONE);
            headerHolder.imageOpentype.setVisibility(View.GONE);
            headerHolder.tvZfbremake.setVisibility(View.GONE);
            headerHolder.vDivider.setVisibility(View.GONE);
            headerHolder.lyJiaoyi.setVisibility(View.GONE);
            headerHolder.tvRemark.setVisibility(View.GONE);
            // reportState 0 gets a fully rounded card with the status text and open button, the
            // button background chosen by reportType: 1 picks one shape, any other value the
            // second.
            if (openAdapter.openWxzfbList.get(groupIndex).getReportState() == 0) {
                headerHolder.lyItem.setBackgroundResource(R.drawable.shape_white6);
                headerHolder.tvStuate.setVisibility(View.VISIBLE);
                headerHolder.imageOpentype.setVisibility(View.GONE);
                headerHolder.lyOpenBtn.setVisibility(View.VISIBLE);
                headerHolder.lyOpenBtn.setBackgroundResource(openAdapter.openWxzfbList.get(groupIndex).getReportType() == 1
                        ? R.drawable.shape_19c04a_radius15
                        : R.drawable.shape_0684fd_radius15);
            } else if (openAdapter.openWxzfbList.get(groupIndex).getReportState() == 3) {
                // State 3 shows a status image and the divider but no limit row.
                headerHolder.lyItem.setBackgroundResource(R.drawable.shape_topleft_right_white6);
                headerHolder.imageOpentype.setVisibility(View.VISIBLE);
                headerHolder.imageOpentype.setBackgroundResource(R.mipmap.wx_renzheng);
                headerHolder.vDivider.setVisibility(View.VISIBLE);
            } else if (openAdapter.openWxzfbList.get(groupIndex).getReportState() == 1) {
                // State 1 also shows the limit row: single and single-day limits, each formatted
                // by MoneyFormatUtils and followed by a fixed text suffix.
                headerHolder.lyItem.setBackgroundResource(R.drawable.shape_topleft_right_white6);
                headerHolder.imageOpentype.setVisibility(View.VISIBLE);
                headerHolder.imageOpentype.setBackgroundResource(R.mipmap.open_kaitong);
                headerHolder.vDivider.setVisibility(View.VISIBLE);
                headerHolder.lyJiaoyi.setVisibility(View.VISIBLE);
                headerHolder.tvDanbimoney.setText(MoneyFormatUtils.format(openAdapter.openWxzfbList.get(groupIndex).getSingleLimit()) + "\u5143");
                headerHolder.tvDanrimoney.setText(MoneyFormatUtils.format(openAdapter.openWxzfbList.get(groupIndex).getSingleDayLimit()) + "\u5143");
                // Type 1 shows a fixed remark; type 2 shows its own txt only when it is non-empty
                // and clears the remark, which stays hidden from the reset above.
                if (openAdapter.openWxzfbList.get(groupIndex).getReportType() == 1) {
                    headerHolder.tvZfbremake.setVisibility(View.GONE);
                    headerHolder.tvRemark.setVisibility(View.VISIBLE);
                    headerHolder.tvRemark.setText("\u5fae\u4fe1\u4ea4\u6613\u65f6\uff0c\u968f\u673a\u5339\u914d\u4ee5\u4e0b\u5df2\u5f00\u901a\u5b50\u5546\u6237");
                } else if (openAdapter.openWxzfbList.get(groupIndex).getReportType() == 2) {
                    if (TextUtils.isEmpty(openAdapter.openWxzfbList.get(groupIndex).getTxt())) {
                        headerHolder.tvZfbremake.setVisibility(View.GONE);
                    } else {
                        headerHolder.tvZfbremake.setVisibility(View.VISIBLE);
                        headerHolder.tvZfbremake.setText(openAdapter.openWxzfbList.get(groupIndex).getTxt());
                    }
                    headerHolder.tvRemark.setText("");
                }
            } else {
                // Any other state keeps the top-rounded card and divider, with no status image.
                headerHolder.lyItem.setBackgroundResource(R.drawable.shape_topleft_right_white6);
                headerHolder.vDivider.setVisibility(View.VISIBLE);
            }
            // Listeners are replaced on each bind so a recycled holder reports the group it now
            // shows rather than an earlier one.
            headerHolder.imageOpentype.setOnClickListener(new WxzfbReportClickListener(openAdapter, groupIndex));
            headerHolder.lyOpenBtn.setOnClickListener(new ReportTypeClickListener(openAdapter, groupIndex));
        } else {

            if (footerFlags == null) {
                buildItemIndex();
            }
            if (footerFlags[position]) {
                OpenWxzfbAdapter openAdapter = (OpenWxzfbAdapter) this;
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                // The footer's bottom layout is hidden for groups in state 0 and shown for every
                // other state.
                if (openAdapter.openWxzfbList.get(groupIndex).getReportState() == 0) {
                    footerHolder.rlBottom.setVisibility(View.GONE);
                } else {
                    footerHolder.rlBottom.setVisibility(View.VISIBLE);
                }
            } else {
                OpenWxzfbAdapter openAdapter = (OpenWxzfbAdapter) this;
                ReportRecordViewHolder childHolder = (ReportRecordViewHolder) holder;
                // A child row hides its content when its group is in state 0 or has a null or
                // empty record list; otherwise it shows the record at childIndex.
                if (openAdapter.openWxzfbList.get(groupIndex).getReportState() == 0) {
                    childHolder.rlBottom.setVisibility(View.GONE);
                } else if (openAdapter.openWxzfbList.get(groupIndex).getReportRecords() != null
                        && !openAdapter.openWxzfbList.get(groupIndex).getReportRecords().isEmpty()) {
                    childHolder.rlBottom.setVisibility(View.VISIBLE);
                    // Shows "-" when subMerNo is null or empty, since TextUtils.isEmpty treats
                    // both alike.
                    childHolder.tvMercode.setText(TextUtils.isEmpty(((OpenWxzfbModel.ReportRecordsDTO) openAdapter.openWxzfbList.get(groupIndex)
                            .getReportRecords().get(childIndex)).getSubMerNo()) ? "-"
                            : ((OpenWxzfbModel.ReportRecordsDTO) openAdapter.openWxzfbList.get(groupIndex).getReportRecords()
                            .get(childIndex)).getSubMerNo());
                    // The reject text is hidden up front and shown again only for state 3.
                    childHolder.tvReject.setVisibility(View.GONE);
                    // Record states 0 to 6 each pick a status icon, with 0 and 1 sharing one; any
                    // other value leaves the recycled icon unchanged.
                    if (((OpenWxzfbModel.ReportRecordsDTO) openAdapter.openWxzfbList.get(groupIndex).getReportRecords()
                            .get(childIndex)).getReportState() == 0) {
                        childHolder.imageType.setBackgroundResource(R.mipmap.open_shenheing);
                    } else if (((OpenWxzfbModel.ReportRecordsDTO) openAdapter.openWxzfbList.get(groupIndex).getReportRecords()
                            .get(childIndex)).getReportState() == 1) {
                        childHolder.imageType.setBackgroundResource(R.mipmap.open_shenheing);
                    } else if (((OpenWxzfbModel.ReportRecordsDTO) openAdapter.openWxzfbList.get(groupIndex).getReportRecords()
                            .get(childIndex)).getReportState() == 2) {
                        childHolder.imageType.setBackgroundResource(R.mipmap.open_yes);
                    } else if (((OpenWxzfbModel.ReportRecordsDTO) openAdapter.openWxzfbList.get(groupIndex).getReportRecords()
                            .get(childIndex)).getReportState() == 3) {
                        childHolder.imageType.setBackgroundResource(R.mipmap.open_no);
                        childHolder.tvReject.setVisibility(View.VISIBLE);
                        // The reason text is a fixed prefix followed by the record's remark.
                        childHolder.tvReject.setText(StringBuilderFactory.create("\u5931\u8d25\u539f\u56e0\uff1a")
                                .append(((OpenWxzfbModel.ReportRecordsDTO) openAdapter.openWxzfbList.get(groupIndex)
                                        .getReportRecords().get(childIndex)).getRemark()).toString());
                    } else if (((OpenWxzfbModel.ReportRecordsDTO) openAdapter.openWxzfbList.get(groupIndex).getReportRecords()
                            .get(childIndex)).getReportState() == 4) {
                        childHolder.imageType.setBackgroundResource(R.mipmap.open_tingyong);
                    } else if (((OpenWxzfbModel.ReportRecordsDTO) openAdapter.openWxzfbList.get(groupIndex).getReportRecords()
                            .get(childIndex)).getReportState() == 5) {
                        childHolder.imageType.setBackgroundResource(R.mipmap.open_zhuxiao);
                    } else if (((OpenWxzfbModel.ReportRecordsDTO) openAdapter.openWxzfbList.get(groupIndex).getReportRecords()
                            .get(childIndex)).getReportState() == 6) {
                        childHolder.imageType.setBackgroundResource(R.mipmap.weirenzheng);
                    }
                } else {
                    childHolder.rlBottom.setVisibility(View.GONE);
                }
            }
        }
    }


    /*构建所有项信息*/
    public final void buildItemIndex() {
        // Two passes: the first sums child count plus 2 per group to size the arrays, the second
        // fills them. Example: child counts 2 and 0 give 4 + 2 = 6 rows, with header, two children
        // and footer of group 0 at 0 to 3, then header and footer of group 1 at 4 and 5.
        int cnt = 0;
        int size = getGroupCount();
        for (int i = 0; i < size; ++i) {
            //父项、子项与尾部
            cnt += getChildCount(i) + 1 + 1;
        }

        // The arrays are replaced with new ones of exactly cnt entries on each build.
        itemCount = cnt;
        groupIndexes = new int[cnt];
        childIndexes = new int[cnt];
        headerFlags = new boolean[cnt];
        footerFlags = new boolean[cnt];

        // The second pass must see the same group and child counts as the first, or cnt would run
        // past the arrays or leave trailing entries unset.
        cnt = 0;
        size = getGroupCount();
        for (int i = 0; i < size; ++i) {
            // Header rows record child 0 just like footers, so only the flag arrays tell row kinds
            // apart.
            setItemInfo(cnt, true, false, i, 0);
            cnt += 1;
            for (int j = 0; j < getChildCount(i); ++j) {
                setItemInfo(cnt, false, false, i, j);
                cnt += 1;
            }
            setItemInfo(cnt,false, true, i, 0);
            cnt += 1;
        }
    }

    /**
     * Writes one row's entry into all four arrays; pos must be below the itemCount of the current
     * build.
     */
    public final void setItemInfo(int pos, boolean header, boolean footer, int group, int child) {
        headerFlags[pos] = header;
        footerFlags[pos] = footer;
        groupIndexes[pos] = group;
        childIndexes[pos] = child;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each negative view type maps to its own layout and holder, and any other type,
        // VIEW_CHILD included, gets a child record holder. Inflation passes attachToRoot false so
        // RecyclerView adds the view itself.
        if (viewType == VIEW_HEADER) {
            OpenWxzfbAdapter openAdapter = (OpenWxzfbAdapter) this;
            return new OpenItemViewHolder(openAdapter.inflater.inflate(R.layout.item_opendetails, parent, false));
        } else if (viewType == VIEW_FOOTER) {
            OpenWxzfbAdapter openAdapter = (OpenWxzfbAdapter) this;
            return new FooterViewHolder(openAdapter.inflater.inflate(R.layout.item_opendetails_footer, parent, false));
        } else {
            OpenWxzfbAdapter openAdapter = (OpenWxzfbAdapter) this;
            return new ReportRecordViewHolder(openAdapter.inflater.inflate(R.layout.item_opendetails_desc, parent, false));
        }
    }

    /**
     * Only onChanged is overridden, so range notifications such as item inserts or removals do not
     * rebuild the index; only whole-set change notices do.
     */
    public class DataChangeObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            //简单重建，不使用增量
            buildItemIndex();
        }
    }

    /* 从项子资源列表大小 */
    public abstract int getChildCount(int groupPosition);

    /* 父资源列表大小 */
    public abstract int getGroupCount();


}
