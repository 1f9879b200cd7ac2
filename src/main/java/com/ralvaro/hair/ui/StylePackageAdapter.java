/*
 * Lays out the style center's package list as rows of three cells. getCount turns the package
 * count into a row count, and getView binds packages 3n, 3n+1 and 3n+2 to the three cells of row
 * n, blanking any cell past the end. Each cell's action button depends on the package's entry in
 * the activity's state map: 1 or no entry offers a download, 2 shows downloading with no action,
 * and 3 offers use, or delete in local edit mode. The listeners it creates call back into this
 * adapter and its activity, and clearPackageFiles hands file deletion to the task executor.
 */
package com.ralvaro.hair.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.PicResponse;
import com.ralvaro.hair.api.StylePackage;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.task.TaskExecutor;
import com.ralvaro.hair.ui.view.AsyncImageView;

import java.util.ArrayList;
import java.util.List;

class StylePackageAdapter extends BaseAdapter {

    final StyleCenterActivity activity;
    /**
     * The constructor replaces this initial list with the argument, so the adapter reads the
     * caller's list object directly. Changes to that list appear after notifyDataSetChanged. The
     * raw List parameter is treated as a list of StylePackage.
     */
    private List<StylePackage> packages = new ArrayList<>();

    public StylePackageAdapter(StyleCenterActivity activity, List packages) {
        this.activity = activity;
        this.packages = packages;
    }

    /**
     * Deletion runs on the task executor, not on the calling thread, so a click returns before the
     * files are removed.
     */
    final void clearPackageFiles(long packageId) {
        TaskExecutor.getInstance().execute(new DeleteFilesRunnable(this, packageId));
    }

    /**
     * Fills one cell from a package, or hides the cell when the package is null. The non-null
     * branch makes all four views visible again, which undoes the hiding done for an empty cell
     * when a row view is reused.
     */
    private void bindPackageView(StylePackage stylePack,
                                 PackageViewHolder viewHolder) {
        if (null != stylePack) {
            viewHolder.title.setVisibility(View.VISIBLE);
            viewHolder.download.setVisibility(View.VISIBLE);
            viewHolder.type.setVisibility(View.VISIBLE);
            viewHolder.cover.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(stylePack.getName())) {
                viewHolder.title.setText(stylePack.getName());
            } else {
                viewHolder.title.setText("");
            }

            // The cover uses the original image URL of the first picture. If there are no pictures
            // or the URL is empty, the cover image and its click handler are cleared.
            String coverUrl = "";
            List<PicResponse> packList = stylePack.getPics();
            if (null != packList && packList.size() != 0) {
                coverUrl = packList.get(0).getOrgImg();
            }
            if (!TextUtils.isEmpty(coverUrl)) {
                viewHolder.cover.setImageInfo(ImageInfo.create("forum_thumbnail", coverUrl));
                viewHolder.cover
                        .setOnClickListener(new OpenPackageDetailListener(this, stylePack));
            } else {
                viewHolder.cover.setImageDrawable(null);
                viewHolder.cover.setOnClickListener(null);
            }

            // The badge flags are checked in the order recommend, hot, new. For example, a package
            // flagged both hot and new shows only the hot badge.
            if (1 == stylePack.getIsRecommend()) {
                // 推荐
                viewHolder.type.setImageResource(R.drawable.style_center_package_type_recommend);
            } else if (1 == stylePack.getIsHot()) {
                // 热门
                viewHolder.type.setImageResource(R.drawable.style_center_package_type_hot);
            } else if (1 == stylePack.getIsNew()) {
                // 最新
                viewHolder.type.setImageResource(R.drawable.style_center_package_type_new);
            } else {
                // A package with none of the three flags shows no badge.
                viewHolder.type.setImageBitmap(null);
            }

            // A package with no entry in the state map gets RetryDownloadListener, and state 1
            // gets DownloadPackageListener. Both listeners start the download and relabel the
            // button in the same way.
            if (activity.packageStates.containsKey(stylePack.getPackageId())) {
                switch ((Integer) activity.packageStates.get(stylePack.getPackageId())) {
                    case 1:
                        // 未下载状态
                        viewHolder.download.setVisibility(View.VISIBLE);
                        viewHolder.download.setText(R.string.style_center_item_download);
                        viewHolder.download
                                .setBackgroundResource(R.drawable.style_center_download);
                        // A new listener is made on each bind and holds this cell's holder, so a
                        // click relabels the button in this cell.
                        viewHolder.download.setOnClickListener(new DownloadPackageListener(this, stylePack, viewHolder));
                        break;

                    case 2:
                        // 下载中
                        viewHolder.download.setVisibility(View.VISIBLE);
                        viewHolder.download
                                .setText(R.string.style_center_item_downloading);
                        // The click handler is removed while a package downloads, so tapping the
                        // button does not request the download again.
                        viewHolder.download.setOnClickListener(null);
                        viewHolder.download
                                .setBackgroundResource(R.drawable.style_center_use);
                        break;

                    case 3:
                        // 已下载状态，在“本地发型馆”中，可删除
                        if (activity.localMode && activity.editMode) {
                            // Delete is offered only when localMode and editMode are both on.
                            // Otherwise a cached package offers use, which opens the editor with
                            // that package.
                            viewHolder.download.setVisibility(View.VISIBLE);
                            viewHolder.download.setText(R.string.style_center_item_delete);
                            viewHolder.download
                                    .setBackgroundResource(R.drawable.style_center_edit);
                            viewHolder.download.setOnClickListener(new DeletePackageListener(this, stylePack));
                        } else {
                            viewHolder.download.setVisibility(View.VISIBLE);
                            viewHolder.download.setText(R.string.style_center_item_use);
                            viewHolder.download.setOnClickListener(new UsePackageListener(this, stylePack));
                            viewHolder.download
                                    .setBackgroundResource(R.drawable.style_center_use);
                        }
                        break;

                    // Any other state value shows a blank button with no click action.
                    default:
                        viewHolder.download.setText("");
                        viewHolder.download.setOnClickListener(null);
                        viewHolder.download
                                .setBackgroundResource(R.drawable.style_center_use);
                        break;
                }
            } else {
                // 未下载状态
                viewHolder.download.setVisibility(View.VISIBLE);
                viewHolder.download.setText(R.string.style_center_item_download);
                viewHolder.download
                        .setBackgroundResource(R.drawable.style_center_download);
                viewHolder.download.setOnClickListener(new RetryDownloadListener(this, stylePack, viewHolder));
            }
        } else {
            viewHolder.title.setText("");
            viewHolder.download.setVisibility(View.GONE);
            viewHolder.download.setOnClickListener(null);
            viewHolder.type.setVisibility(View.GONE);
            viewHolder.cover.setVisibility(View.GONE);
        }
    }

    /**
     * The row count is the package count divided by three and rounded up. For example, 7 packages
     * give 2 + 1 = 3 rows, 6 give 2 rows, and 0 give no rows.
     */
    @Override
    public int getCount() {
        // 每行显示三个
        return packages.size() % 3 == 0 ? packages.size() / 3 : packages.size() / 3 + 1;
    }

    @Override
    public Object getItem(int position) {
        // A row holds up to three packages, so no single item is returned for any position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row holder is built on every call but is kept only for a freshly inflated view; a
        // reused view takes its holder from the tag.
        PackageRowHolder rowHolder = new PackageRowHolder();
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.hair_style_package_item, null);
            rowHolder.item1 = new PackageViewHolder();
            rowHolder.item2 = new PackageViewHolder();
            rowHolder.item3 = new PackageViewHolder();

            // item1
            rowHolder.item1.title = (TextView) convertView
                    .findViewById(R.id.package_title1);
            rowHolder.item1.cover = (AsyncImageView) convertView
                    .findViewById(R.id.package_cover1);
            rowHolder.item1.type = (ImageView) convertView
                    .findViewById(R.id.package_type1);
            rowHolder.item1.download = (TextView) convertView
                    .findViewById(R.id.package_download1);

            // item2
            rowHolder.item2.title = (TextView) convertView
                    .findViewById(R.id.package_title2);
            rowHolder.item2.cover = (AsyncImageView) convertView
                    .findViewById(R.id.package_cover2);
            rowHolder.item2.type = (ImageView) convertView
                    .findViewById(R.id.package_type2);
            rowHolder.item2.download = (TextView) convertView
                    .findViewById(R.id.package_download2);

            // item3
            rowHolder.item3.title = (TextView) convertView
                    .findViewById(R.id.package_title3);
            rowHolder.item3.cover = (AsyncImageView) convertView
                    .findViewById(R.id.package_cover3);
            rowHolder.item3.type = (ImageView) convertView
                    .findViewById(R.id.package_type3);
            rowHolder.item3.download = (TextView) convertView
                    .findViewById(R.id.package_download3);
            convertView.setTag(rowHolder);
        }

        rowHolder = (PackageRowHolder) convertView.getTag();
        // Row n starts at package index 3n. For example, row 2 binds packages 6, 7 and 8, and with
        // 7 packages its last two cells are hidden.
        int index = position * 3;

        //item 1
        if (index < 0 || index >= packages.size()) {
            bindPackageView(null, rowHolder.item1);
        } else {
            bindPackageView(packages.get(index), rowHolder.item1);
        }

        //item 2
        index++;
        // Each index is checked against the list size on its own, so a short last row gets empty
        // cells instead of an out-of-range read.
        if (index < 0 || index >= packages.size()) {
            bindPackageView(null, rowHolder.item2);
        } else {
            bindPackageView(packages.get(index), rowHolder.item2);
        }

        //item 3
        index++;
        if (index < 0 || index >= packages.size()) {
            bindPackageView(null, rowHolder.item3);
        } else {
            bindPackageView(packages.get(index), rowHolder.item3);
        }

        return convertView;
    }
}
