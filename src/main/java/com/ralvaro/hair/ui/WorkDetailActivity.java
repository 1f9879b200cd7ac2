/*
 * Shows hairstyle works in a swipeable pager, with one detail page per work id from the launching
 * intent or from saved state. onCreate finds where the requested id sits in that list and sets up
 * the views. Selecting a page reads the work's detail and comment responses from a cache of up to
 * 50 entries, or starts a WorkDetailLoader request whose result goes to WorkCallback. The same
 * cache feeds the love toggle, the try button in the action bar and the love count written back
 * after a toggle. A share panel and a one-time guide panel are shown as full-screen popups and
 * dismissed in onDestroy.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetHairStylistWorksCommentResponse;
import com.ralvaro.hair.api.GetWorkDetailsResponse;
import com.ralvaro.hair.api.PicResponse;
import com.ralvaro.hair.api.WorkCommentResponse;
import com.ralvaro.hair.common.LimitedCache;
import com.ralvaro.hair.common.PicInfo;
import com.ralvaro.hair.dao.WorkLoveStatus;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.model.publish.PublishManager;
import com.ralvaro.hair.model.publish.PublishObserver;
import com.ralvaro.hair.model.social.ShareDestinationAdapter;
import com.ralvaro.hair.model.social.ShareModel;
import com.ralvaro.hair.model.thread.ThreadModel;
import com.ralvaro.hair.model.style.HairTagParser;
import com.ralvaro.hair.model.work.WorkDetailLoader;
import com.ralvaro.hair.model.work.WorkLoveStore;
import com.ralvaro.hair.model.work.WorkPhotoItem;
import com.ralvaro.hair.push.NotifiHelper;
import com.ralvaro.hair.data.GeoHelper;
import com.ralvaro.hair.common.Region;
import com.ralvaro.hair.share.ShareListener;
import com.ralvaro.hair.share.ShareManager;
import com.ralvaro.hair.ui.view.AsyncImageView;
import com.ralvaro.hair.ui.view.HorizontalListView;
import com.ralvaro.hair.ui.view.PriceFormView;
import com.ralvaro.hair.util.Logger;
import com.ralvaro.hair.update.UserPreferences;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Page changes and clicks on the love, comment and share views all come back to this activity
 * itself, because bindListeners registers it as their listener.
 */
public class WorkDetailActivity extends SherlockBaseActivity implements OnPageChangeListener, OnClickListener {
	/**
	 * Id of the work currently on screen. onPageSelected updates it, the love and comment actions
	 * use it, and onSaveInstanceState stores it.
	 */
	long workId = 0;
	/**
	 * Pager position of the starting work within workIds. onCreate finds it by a linear scan, and
	 * a value equal to the list size means the id was not found.
	 */
	private int currentIndex = 0;
	/**
	 * onPageSelected resets this to 0 and then copies the mark from a cached comment response, if
	 * there is one.
	 */
	long commentMark = 0;
	/**
	 * Ordered ids backing the pager: page i shows the work workIds.get(i).
	 */
	List<Long> workIds = new ArrayList<Long>();
	/**
	 * onPageSelected replaces this list with the cached comment list of the selected work.
	 */
	List<WorkCommentResponse> commentList = new ArrayList<WorkCommentResponse>();
	ViewPager pager = null;
	private PhotoPagerAdapter pagerAdapter = null;
	private MenuItem tryMenuItem = null;
	private PopupWindow sharePopup = null;
	private PopupWindow guidePopup = null;
	private Button tryButton = null;
	NotifiHelper pushManager = null;

	private GeoHelper regionManager = null;
	WorkDetailLoader workDetailLoader = null;

	private WorkLoveStore loveStatusStore = null;
	WorkCallback workCallback = null;
	private PublishObserver publishListener = null;

	private ShareModel shareDataManager = null;
	ShareManager shareHelper = null;

	/**
	 * Hash codes of work ids whose detail or comment request has already been issued, so
	 * revisiting a page does not send the same request again.
	 */
	List<Integer> requestedDetailIds = new ArrayList<Integer>();
	List<Integer> requestedCommentIds = new ArrayList<Integer>();
	
	/**
	 * Holders are kept through weak references, so this map alone does not keep them reachable.
	 */
	Map<Long, WeakReference<WorkViewHolder>> workViewRefs = new HashMap<Long, WeakReference<WorkViewHolder>>();
	/**
	 * Keyed by work id and created with a limit of 50. Each entry pairs a work's detail response
	 * with its comment response.
	 */
	LimitedCache<Long, WorkCacheEntry> workCache = new LimitedCache<Long, WorkCacheEntry>(50);
	ShareListener shareListener = new WorkShareListener(this);
	
	/**
	 * Inflates the guide layout into a full-screen popup and shows it at the bottom of the given
	 * view. The caller keeps the returned popup so dismissGuidePopup can close it later.
	 */
	private PopupWindow showGuidePanel(View view) {
		View panel = View.inflate(this, R.layout.guide_panel, null);
		View guideLayout = panel.findViewById(R.id.layout_work_detail_guide);
		guideLayout.setOnClickListener(new GuideClickListener(this));
		// -1 is MATCH_PARENT for both width and height, and true makes the popup focusable.
		PopupWindow guidePopup = new PopupWindow(panel, -1, -1, true);
		// An animation style of 0 shows the popup without any animation.
		guidePopup.setAnimationStyle(0);
		// A PopupWindow needs a background drawable for outside touches to dismiss it, so an empty
		// ColorDrawable is set here.
		guidePopup.setBackgroundDrawable(new ColorDrawable());
		guidePopup.setOutsideTouchable(true);
		guidePopup.setTouchable(true);
		guidePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		return guidePopup;
	}
	
	/**
	 * Must run after currentIndex is computed, because the pager opens at that index. It must also
	 * run before bindListeners, which uses the view fields assigned here.
	 */
	private void initViews() {
		setContentView(R.layout.hair_style);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		pager = (ViewPager) findViewById(R.id.hair_style_pager);
		pagerAdapter = new PhotoPagerAdapter(this);
		pager.setAdapter(pagerAdapter);
		pager.setCurrentItem(currentIndex);
		loveImage = (ImageView) findViewById(R.id.hair_style_love_num_img);
		commentImage = (ImageView) findViewById(R.id.hair_style_comment_num_img);
		loveNumText = (TextView) findViewById(R.id.hair_style_love_num);
		commentNumText = (TextView) findViewById(R.id.hair_style_comment_num);
		shareText = (TextView) findViewById(R.id.hair_style_share);
	}
	
	/**
	 * The selected state of the love image switches its icon, and the value comes from the shared
	 * WorkLoveStore.
	 */
	final void refreshLoveIcon(long workId) {
		if(loveStatusStore.isLoved(workId))
			loveImage.setSelected(true);
		else
			loveImage.setSelected(false);
	}

	final void requestComments(long workId, int count, int requestType, long nextIndex) {
		// Requests are tracked by the int hash of the id, not by the long itself. An entry is only
		// removed when a new comment on the work is published (WorkCommentPublishListener), so comments for a
		// work are otherwise requested at most once while this activity lives.
		if(!requestedCommentIds.contains(Long.valueOf(workId).hashCode())) {
			requestedCommentIds.add(Long.valueOf(workId).hashCode());
			logDebug("=======Get Comments ===workId: " + workId);
			// The loaded comments are delivered to workCallback and do not come back from this
			// call.
			workDetailLoader.loadComments(workId, count, requestType, nextIndex, workCallback);
		}
	}

	/**
	 * Does nothing while tryButton is null, which is the case until onCreateOptionsMenu has run.
	 * onCreateOptionsMenu therefore repeats this setup from the cache.
	 */
	final void updateTryButton(long workId, long styleId) {
		if(tryButton != null) {
			if(styleId == 0L) {	// A style id of 0 means there is no style to try.
				tryButton.setVisibility(View.INVISIBLE);
				tryButton.setOnClickListener(null);
			} else {
				tryButton.setVisibility(View.VISIBLE);
				// The new listener carries this work's ids and replaces the one from the
				// previously shown work.
				tryButton.setOnClickListener(new TryClickListener(this, workId, styleId));
			}
		}
	}
	
	/**
	 * Start work detail activity.
	 * 
	 * @param activity
	 *           The activity from which the work detail activity starts.
	 * @param workId
	 *           The id of current work.
	 * @param workIds
	 *           The set of work ids, used for swiping between works.
	 */
	public static void start(Activity activity, long workId, long[] workIds) {
		// workId must also appear in workIds, or onCreate calls finish() at once because it cannot
		// find a starting page.
		Intent intent = new Intent(activity, WorkDetailActivity.class);
		intent.putExtra("work_id", workId);
		intent.putExtra("work_id_set", workIds);
		activity.startActivity(intent);
	}
	
	/**
	 * Start work detail activity.
	 * 
	 * @param context
	 *           The context from which the work detail activity starts.
	 * @param workId
	 *           The id of current work.
	 * @param workIds
	 *           The set of work ids, used for swiping between works.
	 */
	public static void start(Context context, long workId, long[] workIds) {
		// Puts the same extras as the Activity overload, so the same rule applies: workId must be
		// in workIds.
		Intent intent = new Intent(context, WorkDetailActivity.class);
		intent.putExtra("work_id", workId);
		intent.putExtra("work_id_set", workIds);
		context.startActivity(intent);
	}
	
	/**
	 * Fills one page view from a detail response and returns without touching the view when the
	 * response is null.
	 */
	final void bindWorkDetail(View v, GetWorkDetailsResponse workDetail) {
		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
		
		if(null == workDetail)
			return;
		
		Resources res = getResources();
		
		int textHighlightColor = getResources().getColor(R.color.work_detail_text_peachpuff);
		AsyncImageView bigPhoto = (AsyncImageView) v.findViewById(R.id.asyncimageview_hair_photos);
		HorizontalListView photoLists = (HorizontalListView) v.findViewById(R.id.horizontalListView_works);
		// With no photos, the thumbnail strip is hidden and the big view shows only its
		// placeholder background with no click action.
		if(workDetail.getPhotos() == null || workDetail.getPhotos().size() == 0) {
			photoLists.setVisibility(View.GONE);

			bigPhoto.setBackgroundResource(R.drawable.work_detail_work_photo_bg);
			bigPhoto.setOnClickListener(null);
		} else {
			List<WorkPhotoItem> photos = workDetail.getPhotos();
			
			WorkThumbAdapter adapter = new WorkThumbAdapter(this, photos, bigPhoto);
			photoLists.setAdapter(adapter);
			photoLists.setOnItemClickListener(new PhotoItemClickListener(this, photos, bigPhoto));
			
			// The first photo fills the big view. If its org URL is empty, the view keeps only its
			// background and no URL tag is set.
			WorkPhotoItem item = photos.get(0);
			bigPhoto.setBackgroundResource(R.drawable.work_detail_work_photo_bg);
			if(!TextUtils.isEmpty(item.getOrg())) {
				bigPhoto.setImageInfo(ImageInfo.create("hairphotos_source", item.getOrg()));
				bigPhoto.setTag(R.id.tag_work_detail_work_thumbnail_item_url, item.getOrg());
			}
			
			// Tapping the big photo opens the photo list starting at index 0.
			bigPhoto.setOnClickListener(new PhotoClickListener(this, photos, 0));
		}
		
		// Stylist info
		View stylistLayout = v.findViewById(R.id.layout_hair_stylist);
		AsyncImageView stylistThumb = (AsyncImageView) v.findViewById(R.id.asyncimageview_stylist_thumb);
		TextView stylistName = (TextView) v.findViewById(R.id.textview_stylist_name);
		TextView salonName = (TextView) v.findViewById(R.id.textview_salon_name);
		TextView salonAddress = (TextView) v.findViewById(R.id.textview_salon_address);
		
		// Beauty plan, shown when the stylist can be reserved
		View planCellLayout = v.findViewById(R.id.work_detail_beauty_plan);
		
		// Price table.
		PriceFormView priceForm = (PriceFormView) v.findViewById(R.id.work_detail_price_form);
		
		// Without a stylist, the stylist row and the beauty plan cell are both hidden.
		if(workDetail.getStylist() == null) {
			stylistLayout.setVisibility(View.GONE);
			stylistLayout.setOnClickListener(null);
			
			planCellLayout.setVisibility(View.GONE);
		} else {
			stylistLayout.setVisibility(View.VISIBLE);
			
			if(workDetail.getStylist().getAvatarURL() != null && !workDetail.getStylist().getAvatarURL().isEmpty()) {
				stylistThumb.setImageInfo(ImageInfo.create("hairphotos_source",workDetail.getStylist().getAvatarURL()));
			}

			stylistName.setText(workDetail.getStylist().getUserName() == null ? "" : workDetail.getStylist().getUserName());
			// Only stylists who can be reserved get the reserve icon beside their name and a
			// visible, clickable plan cell.
			if(workDetail.getStylist().getCanReserve()) {
				stylistName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.stylist_reserve_icon, 0);
				planCellLayout.setVisibility(View.VISIBLE);
				planCellLayout.setOnClickListener(new ReserveClickListener(this));
			} else {
				stylistName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				planCellLayout.setVisibility(View.GONE);
				planCellLayout.setOnClickListener(null);
			}
			
			if(workDetail.getStylist().getAdditionalInfo() != null) {
				if(workDetail.getStylist().getAdditionalInfo().getSalon() != null) {
					salonName.setText(workDetail.getStylist().getAdditionalInfo().getSalon().getSalonName() == null ? "" : workDetail.getStylist().getAdditionalInfo().getSalon().getSalonName());
					
					// A region id of 0 hides the address. Otherwise the text is city, a space,
					// then district, with null parts as empty strings; for example, city "X" and
					// district null give "X ".
					long regionId = workDetail.getStylist().getAdditionalInfo().getSalon().getRegionId(); 
					if(regionId == 0) {
						salonAddress.setVisibility(View.GONE);
					} else {
						salonAddress.setVisibility(View.VISIBLE);
						
						if(regionManager != null) {
							Region region = regionManager.getRegion(regionId);
							salonAddress.setText((region.city == null ? "" : region.city) + " " + (region.district == null ? "" : region.district));
						} else {
							salonAddress.setText("");
						}
					}
				}
			}
			
			stylistLayout.setOnClickListener(new StylistClickListener(this, workDetail.getStylist().getUid()));
		
			View priceTableLayout = v.findViewById(R.id.layout_price_detail);
			// The price table is hidden when the additional info is null, when it has no service
			// item list, or when that list is empty.
			if(workDetail.getStylist().getAdditionalInfo() == null || workDetail.getStylist().getAdditionalInfo().getServiceItems() == null || workDetail.getStylist().getAdditionalInfo().getServiceItems().size() <= 0) {
				priceTableLayout.setVisibility(View.GONE);
			} else {
				priceTableLayout.setVisibility(View.VISIBLE);
				priceForm.setPriceDataList(workDetail.getStylist().getAdditionalInfo().getServiceItems());
			}
		}
		
		// target group, haircare way, hair softness and so on.
		TextView haircareWayText = (TextView) v.findViewById(R.id.textview_haircare_way);
		TextView suitableGroupText = (TextView) v.findViewById(R.id.textview_suitable_group);
		String haircareWay = res.getString(R.string.hair_detail_haircare_way);
		// The leading "[maintance]" placeholder is later covered by the icon span, so only the
		// label and value text are shown.
		SpannableString haircareStyledText = new SpannableString("[maintance] " + haircareWay + "  " + (workDetail.getMaintance() == null ? "" : workDetail.getMaintance()));
		Drawable maintanceLogo = getResources().getDrawable(R.drawable.work_detail_maintance_logo);
		// A drawable in an ImageSpan draws nothing until it has bounds, so its intrinsic size is
		// set first.
		maintanceLogo.setBounds(0, 0, maintanceLogo.getIntrinsicWidth(), maintanceLogo.getIntrinsicHeight());
		ImageSpan icon = new ImageSpan(maintanceLogo, ImageSpan.ALIGN_BASELINE);
		haircareStyledText.setSpan(icon, 0, "[maintance]".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		// "[maintance]" is 11 characters long, so the colour covers indexes 12 to 15: the first
		// three characters of the label after the space.
		haircareStyledText.setSpan(new ForegroundColorSpan(textHighlightColor), "[maintance]".length() + 1, "[maintance]".length() + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		haircareWayText.setText(haircareStyledText);
		
		String suitableGroup = res.getString(R.string.hair_detail_target_group);
		SpannableString suitableStyledText = new SpannableString("[group] " + suitableGroup);
		Drawable targetGroupLogo = getResources().getDrawable(R.drawable.work_detail_target_group_logo);
		targetGroupLogo.setBounds(0, 0, targetGroupLogo.getIntrinsicWidth(), targetGroupLogo.getIntrinsicHeight());
		ImageSpan icon2 = new ImageSpan(targetGroupLogo, ImageSpan.ALIGN_BASELINE);
		suitableStyledText.setSpan(icon2, 0, "[group]".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		// "[group]" is 7 characters long, so the colour covers indexes 8 to 13: the first five
		// characters of the target-group label.
		suitableStyledText.setSpan(new ForegroundColorSpan(textHighlightColor), "[group]".length() + 1, "[group]".length() + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		suitableGroupText.setText(suitableStyledText);
		
		TextView haircareSoft = (TextView) v.findViewById(R.id.textview_hair_quality_soft);
		TextView haircareModerate = (TextView) v.findViewById(R.id.textview_hair_quality_moderate);
		TextView haircareHard = (TextView) v.findViewById(R.id.textview_hair_quality_hard);
		// Maps each localized texture label to its chip. Every token that HairTagParser splits
		// from the work's texture string and that matches a label selects that chip; other tokens
		// are ignored. Chips are only set to selected here, never cleared.
		Map<String, TextView> tagQualities = new HashMap<String, TextView>();
		tagQualities.put(res.getString(R.string.hair_detail_hair_quality_soft), haircareSoft);
		tagQualities.put(res.getString(R.string.hair_detail_hair_quality_moderate), haircareModerate);
		tagQualities.put(res.getString(R.string.hair_detail_hair_quality_hard), haircareHard);
		if(workDetail.getHairTexture() != null && !TextUtils.isEmpty(workDetail.getHairTexture())) {
			List<String> hairQualities = HairTagParser.split(workDetail.getHairTexture());
			Iterator<String> it = hairQualities.iterator();
			while(it.hasNext()) {
				String quality = it.next();
				if(tagQualities.get(quality) != null) {
					tagQualities.get(quality).setSelected(true);
				}
			}
		}
		
		// Same label-to-chip matching as above, applied to the hair volume string.
		TextView hairNumMany = (TextView) v.findViewById(R.id.textview_hair_num_many);
		TextView hairNumModerate = (TextView) v.findViewById(R.id.textview_hair_num_moderate);
		TextView hairNumFew = (TextView) v.findViewById(R.id.textview_hair_num_few);
		Map<String, TextView> tagHairNums = new HashMap<String, TextView>();
		tagHairNums.put(res.getString(R.string.hair_detail_hair_num_many), hairNumMany);
		tagHairNums.put(res.getString(R.string.hair_detail_hair_num_moderate), hairNumModerate);
		tagHairNums.put(res.getString(R.string.hair_detail_hair_num_few), hairNumFew);
		if(workDetail.getHairVolume() != null && !TextUtils.isEmpty(workDetail.getHairVolume())) {
			List<String> hairNums = HairTagParser.split(workDetail.getHairVolume());
			Iterator<String> it = hairNums.iterator();
			while(it.hasNext()) {
				String num = it.next();
				if(tagHairNums.get(num) != null) {
					tagHairNums.get(num).setSelected(true);
				}
			}
		}
		
		// Same matching for face shapes, using five labels.
		TextView hairTargetCircle = (TextView) v.findViewById(R.id.textview_feature_circle);
		TextView hairTargetEllipse = (TextView) v.findViewById(R.id.textview_feature_ecllipse);
		TextView hairTargetSquare = (TextView) v.findViewById(R.id.textview_feature_square);
		TextView hairTargetRhomb = (TextView) v.findViewById(R.id.textview_feature_rhomb);
		TextView hairTargetInvertedTriangle = (TextView) v.findViewById(R.id.textview_feature_itriangle);
		Map<String, TextView> tagHairTargets = new HashMap<String, TextView>();
		tagHairTargets.put(res.getString(R.string.hair_detail_target_circle), hairTargetCircle);
		tagHairTargets.put(res.getString(R.string.hair_detail_target_ellipse), hairTargetEllipse);
		tagHairTargets.put(res.getString(R.string.hair_detail_target_square), hairTargetSquare);
		tagHairTargets.put(res.getString(R.string.hair_detail_target_rhomb), hairTargetRhomb);
		tagHairTargets.put(res.getString(R.string.hair_detail_target_inverted_triangle), hairTargetInvertedTriangle);
		if(workDetail.getFaceShape() != null && !TextUtils.isEmpty(workDetail.getFaceShape())) {
			List<String> hairTargets = HairTagParser.split(workDetail.getFaceShape());
			Iterator<String> it = hairTargets.iterator();
			while(it.hasNext()) {
				String target = it.next();
				if(tagHairTargets.get(target) != null) {
					tagHairTargets.get(target).setSelected(true);
				}
			}
		}
		
		// Same matching for wave strength.
		TextView hairWaveNone = (TextView) v.findViewById(R.id.textview_wave_none);
		TextView hairWaveSlight = (TextView) v.findViewById(R.id.textview_wave_slight);
		TextView hairWaveStrong = (TextView) v.findViewById(R.id.textview_wave_strong);
		Map<String, TextView> tagHairWaves = new HashMap<String, TextView>();
		tagHairWaves.put(res.getString(R.string.hair_detail_wave_none), hairWaveNone);
		tagHairWaves.put(res.getString(R.string.hair_detail_wave_slight), hairWaveSlight);
		tagHairWaves.put(res.getString(R.string.hair_detail_wave_strong), hairWaveStrong);
		if(workDetail.getHairWave() != null && !TextUtils.isEmpty(workDetail.getHairWave())) {
			List<String> hairWaves = HairTagParser.split(workDetail.getHairWave());
			Iterator<String> it = hairWaves.iterator();
			while(it.hasNext()) {
				String wave = it.next();
				if(tagHairWaves.get(wave) != null) {
					tagHairWaves.get(wave).setSelected(true);
				}
			}
		}
		
		TextView comment = (TextView) v.findViewById(R.id.textview_comment_text);
		// The comment prompt is shown with a leading "@".
		comment.setText("@" + res.getString(R.string.hair_style_comment_text));
	}
	
	/**
	 * Shows the small thumbnail of photos[which], and a tap opens the photo list at that index.
	 * The caller must pass an index below the list size.
	 */
	private void bindPhotoThumb(AsyncImageView view, List<PicResponse> photos, int which) {
		view.setVisibility(View.VISIBLE);
		view.setImageInfo(ImageInfo.create("normal_picture", photos.get(which).getSmallThumb()));
		view.setOnClickListener(new PhotoClickListener(this, photos, which));
	}

	/**
	 * Fills at most three thumbnail slots. A null list hides all three and returns early.
	 * Otherwise the first min(size, 3) photos are shown; for example, two photos show thumb1 and
	 * thumb2 and hide thumb3, and photos after the third get no slot.
	 */
	final void bindPhotoThumbs(PhotoThumbViews views, List<PicResponse> photos) {
		if(null == photos) {
			views.thumb1.setVisibility(View.GONE);
			views.thumb2.setVisibility(View.GONE);
			views.thumb3.setVisibility(View.GONE);
			return;
		}
		
		if(photos.size() == 0) {
			views.thumb1.setVisibility(View.GONE);
			views.thumb2.setVisibility(View.GONE);
			views.thumb3.setVisibility(View.GONE);
		}
		
		if(photos.size() > 0) {
			bindPhotoThumb(views.thumb1, photos, 0);
		} else {
			views.thumb1.setVisibility(View.GONE);
		}
		
		if(photos.size() > 1) {
			bindPhotoThumb(views.thumb2, photos, 1);
		} else {
			views.thumb2.setVisibility(View.GONE);
		}
		
		if(photos.size() > 2) {
			bindPhotoThumb(views.thumb3, photos, 2);
		} else {
			views.thumb3.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * These view fields are assigned in initViews and stay null before it runs.
	 */
	private ImageView loveImage;
	private ImageView commentImage;
	private TextView shareText;
	TextView loveNumText;
	TextView commentNumText;

	/**
	 * Builds the share panel with the same full-screen popup settings as the guide panel. Its grid
	 * lists destinations from the ShareModel adapter, and a tap on the panel layout goes to
	 * SharePopupClickListener.
	 */
	private PopupWindow showSharePanel(View view) {
		final View panel = View.inflate(this, R.layout.share_panel, null);
		View sharePopLayout = panel.findViewById(R.id.layout_share_pop);
		sharePopLayout.setOnClickListener(new SharePopupClickListener(this));
		GridView shareGridView = (GridView) panel.findViewById(R.id.share_destinations);
		ShareDestinationAdapter adapter = shareDataManager.createDestinationAdapter(false);
		shareGridView.setAdapter(adapter);
		adapter.setOnDestinationClickListener(new ShareDestinationClickListener(this));
		PopupWindow sharePopup = new PopupWindow(panel, -1, -1, true);
		sharePopup.setAnimationStyle(0);
		sharePopup.setBackgroundDrawable(new ColorDrawable());
		sharePopup.setOutsideTouchable(true);
		sharePopup.setTouchable(true);
		sharePopup.showAtLocation(view, Gravity.BOTTOM, 0, 0);
		return sharePopup;
	}

	/**
	 * Needs the views from initViews, so it must be called after it.
	 */
	private void bindListeners() {
		pager.setOnPageChangeListener(this);
		loveImage.setOnClickListener(this);
		commentImage.setOnClickListener(this);
		shareText.setOnClickListener(this);
	}
	
	private static void logDebug(String msg) {
		Logger.log("WorkDetailActivity", msg);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is forwarded to ShareManager before this activity looks at the request
		// code.
		super.onActivityResult(requestCode, resultCode, data);
		shareHelper.onActivityResult(requestCode, resultCode, data);
		switch(requestCode) {
		// Request code 1 is the one passed to LoginActivity.start by openComment and toggleLove,
		// so a successful login redraws the love icon for the current work.
		case 1:
			if (Activity.RESULT_OK == resultCode) {
				refreshLoveIcon(workId);
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * A PopupWindow can only be shown once the anchor's window is attached, so the first-visit
	 * guide is shown here rather than in onCreate.
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		SharedPreferences prefs = this.getPreferences(MODE_PRIVATE);
		String key = this.getString(R.string.pref_first_enter_work_detail);
		// Only whether the key exists is checked, so the guide appears only while this activity's
		// private preferences have never stored the key.
		if(!prefs.contains(key)) {
			guidePopup = showGuidePanel(getWindow().getDecorView());
			// commit() writes the flag synchronously, before the method returns.
			prefs.edit().putBoolean(key, true).commit();
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.hair_style_love_num_img:
			com.c.a.a_2.a(this.getApplicationContext(), getString(R.string.work_detail_like), ""+workId);
			// Love only toggles once the current work's detail is cached, so taps made before the
			// detail has loaded change nothing.
			if(workCache.containsKey(workId)) {
				toggleLove();
			}
			break;
		case R.id.hair_style_comment_num_img:
			com.c.a.a_2.a(this.getApplicationContext(), getString(R.string.work_detail_comment), ""+workId);
			openComment();
			break;
		case R.id.hair_style_share:
			// The share panel is anchored to the tapped share view and kept in sharePopup so
			// dismissSharePopup can close it.
			sharePopup = showSharePanel(v);
			break;
		}
	}

	/**
	 * Clears the field only when the popup is showing; a popup that was already closed stays
	 * referenced.
	 */
	final void dismissGuidePopup() {
		if ((this.guidePopup != null) && (this.guidePopup.isShowing())) {
			this.guidePopup.dismiss();
			this.guidePopup = null;
		}
	}
	final void dismissSharePopup() {
		if ((this.sharePopup != null) && (this.sharePopup.isShowing())) {
			this.sharePopup.dismiss();
			this.sharePopup = null;
		}
	}

	/**
	 * A uid of 0 means no user is logged in, which sends the user to login with request code 1.
	 * Otherwise the comment publisher opens for this work with request code 2.
	 */
	private void openComment() {
		long userId = UserPreferences.getInstance().getUid();
		if (userId == 0L) {
			LoginActivity.start(this, 1, "work");
		} else {			
			PublishBlogCommentActivity.startForBlog(this, workId, 2);
		}
	}

	/**
	 * Updates the count, icon and WorkLoveStore at once and only then sends the love or cancel
	 * request, so the screen changes before the request finishes.
	 */
	private void toggleLove() {
		if (UserPreferences.getInstance().getUid() == 0L) {
			LoginActivity.start(this, 1, "loveRelatived");
		} else {
			ThreadModel threadModel = new ThreadModel(this);
			PicInfo pInfo = PicInfo.create(workId, "W");
			// The starting count is read back from the displayed text, and empty text counts as 0.
			int loveCount = loveNumText.getText().toString().isEmpty() ? 0 : Integer.parseInt(loveNumText.getText().toString());
			if (loveStatusStore.isLoved(workId)) {
				// Unloving never goes below zero: "5" becomes 4 and "0" stays 0.
				loveCount = loveCount > 0 ? loveCount - 1 : loveCount;
				loveNumText.setText("" + loveCount);
				loveImage.setSelected(false);
				loveStatusStore.remove(workId);
				threadModel.cancelLove(pInfo, workCallback);
			} else {
				loveCount += 1;
				loveNumText.setText("" + loveCount);
				loveImage.setSelected(true);
				WorkCacheEntry entry = workCache.get(workId);
				GetWorkDetailsResponse workDetail = (entry != null ? entry.workDetail : null);
				// The stored love status keeps the cached thumbnail URL, or an empty string when
				// no detail is cached.
				String thumbUrl = workDetail == null ? "" : workDetail.getThumbURL();
				WorkLoveStatus status = new WorkLoveStatus(workId, thumbUrl);
				loveStatusStore.add(status);
				threadModel.love(pInfo, workCallback);
			}
			// Writes the new count back into the cached detail so that onPageSelected shows it
			// when the page is revisited.
			WorkCacheEntry entry = workCache.get(workId);
			if(entry != null) {
				GetWorkDetailsResponse workDetail = entry.workDetail;
				workDetail.setLoveNum(loveCount);
				entry.workDetail = workDetail;
				workCache.put(workId, entry);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		long tempWorkId = 0;
		if(intent != null) {
			tempWorkId = intent.getLongExtra("work_id", 0);
			long[] workIdSet = intent.getLongArrayExtra("work_id_set");
			if(workIdSet != null) {
				for(int i = 0; i < workIdSet.length; i++) {
					workIds.add(workIdSet[i]);
				}
			}
		}
		
		if(savedInstanceState != null) {
			tempWorkId = savedInstanceState.getLong("work_id");
			long[] workIdSet = savedInstanceState.getLongArray("work_id_set");
			if(workIdSet != null) {
				// The saved set replaces the one read from the intent
				workIds.clear();
				for(int i = 0; i < workIdSet.length; i++) {
					workIds.add(workIdSet[i]);
				}
			}
		}
		
		regionManager = GeoHelper.getInstance(this);
		publishListener = new WorkCommentPublishListener(this);
		workCallback = new WorkCallback(this);
		workDetailLoader = new WorkDetailLoader(this);
		loveStatusStore = WorkLoveStore.getInstance(this);
		shareDataManager = new ShareModel(this);
		shareHelper = new ShareManager(this);
		pushManager = NotifiHelper.getInstance(this);
		workId = tempWorkId;
		// For example, with workIds [7, 9, 4] and start id 9, currentIndex ends at 1. An id that
		// is not in the list leaves it at 3, which equals the size.
		for(long id : workIds) {
			if(id == tempWorkId) {
				break;
			}
			currentIndex++;
		}
		
		// An empty list, or a start id missing from it, finishes the activity without building any
		// views.
		if(currentIndex >= workIds.size()) {
			finish();
		} else {
			initViews();
			bindListeners();
		}
		// The observer is registered even when finish() was called; onDestroy removes it in both
		// cases.
		PublishManager.getInstance().addObserver(publishListener);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The try button starts invisible and is only shown once a cached detail with a nonzero
		// style id is found.
		tryMenuItem = menu.add(R.string.hair_detail_try).setActionView(R.layout.work_detail_try_btn_layout);
		tryMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		tryButton = (Button) tryMenuItem.getActionView().findViewById(R.id.btn_work_detail_try);
		tryButton.setVisibility(View.INVISIBLE);
		// If the current work's detail is already cached, the try button is set up now; otherwise
		// onPageSelected sets it up later.
		if(workCache != null) {
			WorkCacheEntry entry = workCache.get(workId);
			if(entry != null) {
				GetWorkDetailsResponse workDetail = entry.workDetail;
				if(workDetail != null) {
					updateTryButton(workDetail.getWorkId(), workDetail.getStyleId());
				}
			}
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismissing the popups here keeps them from outliving the activity's window.
		dismissSharePopup();
		dismissGuidePopup();
		PublishManager.getInstance().removeObserver(publishListener);
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		int itemId = item.getItemId();
		switch(itemId) {
		// The action bar's home/up item closes this activity.
		case android.R.id.home:
			finish();
			return true;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int position) {
		logDebug(position + " page selected!!!");
		com.c.a.a_2.a(this.getApplicationContext(), getString(R.string.work_detail_swipe));
		commentMark = 0;
		// workId follows the selected page, so love, comment and saved state all refer to the work
		// currently shown.
		workId = workIds.get(position);
		long selectedId = workIds.get(position);
		
		WorkCacheEntry entry = workCache.get(selectedId);
		GetWorkDetailsResponse workDetail = (entry != null) ? entry.workDetail : null;
		GetHairStylistWorksCommentResponse commentResponse = (entry != null) ? entry.commentResponse : null;
		if (null == workDetail) {	
			if(!requestedDetailIds.contains(Long.valueOf(selectedId).hashCode())) {
				logDebug("getHairWorkDetail in onPageSelected=====workId: "+selectedId);
				requestedDetailIds.add(Long.valueOf(selectedId).hashCode());
				workDetailLoader.loadWorkDetail(selectedId, workCallback);
			}
		} else {	
			refreshLoveIcon(selectedId);
			// Negative love counts are shown as 0; for example, -1 is displayed as "0".
			loveNumText.setText(""+(workDetail.getLoveNum() < 0 ? 0 : workDetail.getLoveNum()));
			updateTryButton(selectedId, workDetail.getStyleId());
			if(commentResponse == null) {
				logDebug("getComments called in onPageSelected: ==workId== "+workDetail.getWorkId());
				// A count, request type and next index of 0 make up the initial comment request
				// for a work.
				requestComments(selectedId, 0, 0, 0);
			} else {
				commentList = commentResponse.getCommentList();
				commentMark = commentResponse.getMark();
				commentNumText.setText(""+(commentResponse.getTotalNumber() < 0 ? 0 : commentResponse.getTotalNumber()));
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putLong("work_id", workId);
		long[] workIdSet = new long[workIds.size()];
		for(int i = 0; i < workIds.size(); i++) {
			workIdSet[i] = workIds.get(i);
		}
		outState.putLongArray("work_id_set", workIdSet);
	}
}
