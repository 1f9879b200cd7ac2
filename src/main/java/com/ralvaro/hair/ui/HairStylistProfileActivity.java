/*
 * Shows a hair stylist's profile as one pull-to-refresh list: header views hold the avatar block,
 * the stats row, the price form and the works title, followed by the stylist's works and a
 * load-more footer. onCreate reads stylistId and fromMain from the intent and saved state, builds
 * the models and helpers, then inflates and wires the headers. Throughout the class, comparing
 * stylistId with the logged-in uid decides whether the page is the user's own or someone else's.
 * The own page enables the avatar photo menu, settings, publishing and work editing; another
 * stylist's page enables follow, private message and reservation. Every profile and works load is
 * given the shared handler, and the package-level bind and show methods put an info item or a
 * works page onto the views. The own profile is reloaded on each onResume, while another stylist's
 * profile is loaded once in onCreate.
 */
package com.ralvaro.hair.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvaro.hair.R;
import com.ralvaro.hair.api.GetMyWorkListResponse;
import com.ralvaro.hair.api.HairStylistInfoItem;
import com.ralvaro.hair.api.WorkResponse;
import com.ralvaro.hair.image.ImageInfo;
import com.ralvaro.hair.helper.BlogDataSource;
import com.ralvaro.hair.helper.DeleteBlogListener;
import com.ralvaro.hair.helper.FollowHelper;
import com.ralvaro.hair.data.GeoHelper;
import com.ralvaro.hair.common.Region;
import com.ralvaro.hair.helper.StylistWorkAdapter;
import com.ralvaro.hair.model.thread.ThreadModel;
import com.ralvaro.hair.model.profile.ProfileModel;
import com.ralvaro.hair.ui.view.AsyncImageView;
import com.ralvaro.hair.ui.view.FooterView;
import com.ralvaro.hair.ui.view.PriceFormView;
import com.ralvaro.hair.ui.view.PublishPopup;
import com.ralvaro.hair.session.UserSession;
import com.ralvaro.hair.update.UserPreferences;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class HairStylistProfileActivity extends BaseActivity implements View.OnClickListener,
		DeleteBlogListener {

	private PullToRefreshListView listView = null;

	// 上面大头像那块，断成两块放到listview的header里。。。
	private View basicHeader = null;
	private View numInfoHeader = null;
	private View worksHeader = null;
	private View topicsHeader = null;
	private View pricesHeader = null;

	FooterView footerView = null;

	private View headLayout = null;
	private ImageView headCamera = null;
	AsyncImageView headImage = null;
	private TextView usernameText = null;
	private TextView salonNameText = null;
	private TextView cityText = null;
	ImageButton followButton = null;
	ImageButton privateMsgButton = null;
	private ImageView verifiedIcon = null;
	private ImageView reserveableIcon = null;

	private View myProfileView = null;
	private View salonView = null;
	private View myBlogsView = null;

	private TextView salonOwnerText = null;
	private TextView blogsNumText = null;
	private TextView visitNumText = null;
	private TextView blogsOwnerText = null;

	private View priceTextLayout = null; //标价文字信息块
	private PriceFormView priceForm = null;
	private TextView priceText = null;

	TextView worksNumText = null;
	TextView editWorkStatus;
	private View editWorksLayout = null;
	private TextView topicsNumText = null;
	private ImageView noTopicImage = null;

	private PublishPopup publishMenu;

	private View backLayout = null;
	private ImageButton backButton = null;
	private ImageButton settingButton = null;
	private ImageButton publishButton = null;
	private Button reserveButton = null;

	ProfileModel profileModel = null;
	ThreadModel threadModel = null;
	BlogDataSource blogDataSource = null;
	StylistWorkAdapter workAdapter = null;
	UserSession accountManager = null;
	private Dialog deleteDialog;

	private FollowHelper followHelper = null;
	private GeoHelper geoHelper = null;

	/**
	 * Paging cursor for works. While it is 0, the next page given to showWorks replaces the list
	 * instead of extending it, so every full reload resets it to 0.
	 */
	long lastMark = 0L;
	/**
	 * Profile being shown. onCreate starts it at the logged-in uid, and a "stylist_id" extra or
	 * saved state can replace it; any equality test against UserPreferences uid means "own page".
	 */
	long stylistId = 0L;
	/**
	 * True only when the intent carries from_main=true. On the own profile it hides the back
	 * button and keeps the window title.
	 */
	private boolean fromMain = false;

	/**
	 * Set by the settings result (request 11) so that the following onResume skips its works
	 * reload once; Android delivers onActivityResult before onResume.
	 */
	private boolean skipRefresh = false;
	/**
	 * The same list instance is handed to StylistWorkAdapter, so changes appear after
	 * notifyDataSetChanged.
	 */
	private List<WorkResponse> works = new ArrayList<WorkResponse>();
	int totalWorks = 0;

	HairStylistInfoItem stylistInfo = null; //记录当前profile显示的info

	/**
	 * Screen density read in onCreate and used to turn the publish popup's dp offsets into pixels.
	 */
	private float density = 1;

	/**
	 * Registered in onResume and unregistered in onPause, so it is active only while the page is
	 * in the foreground.
	 */
	private PrivateMessageReceiver receiver = new PrivateMessageReceiver(this);

	Handler handler = new ProfileHandler(this);

	/**
	 * Must run after stylistId, fromMain and followHelper are set, because initBasicHeader and the
	 * button setup below branch on them. On the own page, the back area is inert only when the
	 * page was opened from main.
	 */
	private void initViews() {
		setContentView(R.layout.hairstylist_profile);

		reserveButton = (Button)findViewById(R.id.hair_stylist_profile_reserve);
		backLayout = (View) findViewById(R.id.layout_stylist_profile_back);
		backButton = (ImageButton) findViewById(R.id.hair_stylist_profile_back);
		settingButton = (ImageButton) findViewById(R.id.hair_stylist_profile_setting);
		publishButton = (ImageButton) findViewById(R.id.hair_stylist_profile_publish);
		if (stylistId == UserPreferences.getInstance().getUid()) {
			if (this.fromMain) {
				backButton.setVisibility(View.INVISIBLE);
				backLayout.setOnClickListener(null);
			} else {
				backButton.setVisibility(View.VISIBLE);
				backLayout.setOnClickListener(this);
			}
			settingButton.setVisibility(View.VISIBLE);
			settingButton.setOnClickListener(this);
			publishButton.setVisibility(View.VISIBLE);
			publishButton.setOnClickListener(this);
		} else {
			backButton.setVisibility(View.VISIBLE);
			backLayout.setOnClickListener(this);
			settingButton.setVisibility(View.GONE);
			publishButton.setVisibility(View.GONE);
		}

		listView = (PullToRefreshListView) findViewById(R.id.hair_stylist_profile_list);

		initBasicHeader();
		initNumInfoHeader();
		initPricesHeader();
		initWorksHeader();
		initTopicsHeader();
		footerView = new FooterView(this);
		// 添加头部列表头
		listView.getRefreshableView().addHeaderView(basicHeader);
		listView.getRefreshableView().addHeaderView(numInfoHeader);
		listView.getRefreshableView().addHeaderView(pricesHeader);
		listView.getRefreshableView().addHeaderView(worksHeader);

		// 添加尾部显示查看更多的footer view
		listView.getRefreshableView().addFooterView(footerView);
		footerView.setFooterColor(getResources().getColor(R.color.load_more_footer_pink));
		footerView.setFooterTextColor(getResources().getColor(R.color.stylist_text_black));
		// Starts in state 2, the same state showWorks sets once every work is loaded, until a
		// first page arrives.
		footerView.setState(2);
		footerView.setFooterText(R.string.view_more_topics);

		// The headers and footer are added before setAdapter, because older Android ListView
		// versions reject addHeaderView once an adapter is set.
		workAdapter = new StylistWorkAdapter(this, works);
		listView.setAdapter(workAdapter);
		workAdapter.setListener(new WorkItemClickListener(this));
	}

	/**
	 * 进入fashionista个人profile页面
	 * @param context 跳转的源activity
	 * @param stylistId 要打开的fashionistaID
	 */
	public static void start(Context context, long stylistId) {
		// Always puts from_main=false, so the opened page shows its back button even for the
		// user's own profile.
		Intent intent = new Intent(context, HairStylistProfileActivity.class);
		intent.putExtra("stylist_id", stylistId);
		intent.putExtra("from_main", false);
		context.startActivity(intent);
	}

	/**
	 * 填充已有的media data数据到列表
	 * @param data 从服务器下载到的新page的数据
	 */
	final void showWorks(GetMyWorkListResponse data) {
		// A null page is ignored. For example, with 45 works in total, the first page (lastMark 0)
		// clears the list and adds 30, and 30 < 45 puts the footer in state 0 with "view more".
		// The next page adds 15, and 45 >= 45 switches the footer to state 2.
		if (data != null) {
			if (this.lastMark == 0L) {
				this.works.clear();
			}
			// The server's mark replaces the cursor, so the next request continues after this
			// page.
			this.lastMark = data.getMark();
			this.works.addAll(data.getList());

			if (this.works.size() >= data.getTotalNumber()) {
				footerView.setState(2);
			} else {
				footerView.setState(0);
				footerView.setFooterText(R.string.view_more_topics);
			}
			workAdapter.setWorks(this.works);
			this.workAdapter.notifyDataSetChanged();

			this.totalWorks = data.getTotalNumber();
			// Shows the server total, not the loaded count, e.g. "(45)" while only 30 are listed.
			this.worksNumText.setText("(" + this.totalWorks + ")");

			// 总数大于0才能进入编辑模式
			if (data.getTotalNumber() > 0) {
				// 但是只有自己的页面才有“编辑作品”的label
				if (this.stylistId == UserPreferences.getInstance().getUid()) {
					editWorksLayout.setVisibility(View.VISIBLE);
					// 进入编辑模式
					editWorksLayout.setOnClickListener(new EditWorksClickListener(this));
				} else {
					editWorksLayout.setVisibility(View.GONE);
				}
			} else {
				editWorksLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 显示fashionista基本基本信息部分的内容
	 */
	final void bindStylistInfo(HairStylistInfoItem stylistInfo) {
		// With a null item nothing changes, and earlier values stay on screen. The private message
		// button only gets its listener here, once info exists.
		if (stylistInfo != null) {
			privateMsgButton.setOnClickListener(this);

			// 显示头像
			if (stylistInfo.getAvatarURL() != null && !stylistInfo.getAvatarURL().isEmpty()) {
				headImage.setImageInfo(ImageInfo.create(stylistInfo.getAvatarURL()));
			} else {
				headImage.setImageInfo(null);
			}

			// The avatar tap opens the photo context menu registered on headCamera; it is enabled
			// only on the own page.
			if (stylistId == UserPreferences.getInstance().getUid()) {
				headLayout.setOnClickListener(this);
			} else {
				headLayout.setOnClickListener(null);
			}

			// 显示用户名
			usernameText.setText(stylistInfo.getUserName() == null ? "" : stylistInfo.getUserName());
			// 显示认证标签
			if (stylistInfo.getHairStylistStatus() == 1) {
				verifiedIcon.setVisibility(View.VISIBLE);
			} else {
				verifiedIcon.setVisibility(View.GONE);
			}

			//是否可以接受预约
			if (stylistInfo.getCanReserve()) {
				reserveableIcon.setVisibility(View.VISIBLE);
			} else {
				reserveableIcon.setVisibility(View.GONE);
			}

			// 显示salon名字和地址
			if (stylistInfo.getAdditionalInfo() != null) {
				if (stylistInfo.getAdditionalInfo().getSalon() != null) {

					salonNameText
						.setText(stylistInfo.getAdditionalInfo().getSalon().getSalonName() == null ? ""
											: stylistInfo.getAdditionalInfo().getSalon()
														.getSalonName());

					//获取地址
					long regionId = stylistInfo.getAdditionalInfo().getSalon().getRegionId();
					// The address is built from the salon's regionId through GeoHelper. When
					// province equals city, only city and district are shown, e.g. "X Y".
					// Otherwise all three are joined with spaces and null parts become empty, e.g.
					// province null, city "C", district null gives " C ".
					Region region = geoHelper.getRegion(regionId);
					String address;
					if (region.province != null && region.city != null && region.province.equals(region.city)) {
						//如果省和市相等，说明这个城市为直辖市，只写上市和区
						address = region.city + " " + (region.district == null ? ""
									: region.district);
					} else {
						address =  (region.province == null ? ""
									: region.province) + " " + (region.city == null ? ""
												: region.city) + " " + (region.district == null ? ""
														: region.district);
					}

					//显示地址
					cityText.setText(address);
				}
			}

		}
	}

	private void bindListeners() {
		// The footer and follow listeners are set once here. The other click targets get theirs
		// when data is bound.
		footerView.setOnClickListener(new FooterLoadListener(this));
		followButton.setOnClickListener(this);
	}


	/**
	 * 显示fashionista统计信息部分的内容
	 */
	final void bindStats(HairStylistInfoItem stylistInfo) {
		// A null item is ignored. Each call replaces the three item listeners with new ones, so
		// MyProfileClickListener holds the latest info.
		if (stylistInfo != null) {
			visitNumText.setText("" + stylistInfo.getPopularity());
			blogsNumText.setText("" + stylistInfo.getBlogsNum());
			// 显示三个item
			// set my profile view
			myProfileView.setOnClickListener(new MyProfileClickListener(this, stylistInfo));
			// set salon view
			salonView.setOnClickListener(new SalonClickListener(this));
			// set my blogs view
			myBlogsView.setOnClickListener(new MyBlogsClickListener(this));
		}
	}

	private void initBasicHeader() {
		basicHeader = View.inflate(this, R.layout.stylist_basic_profile_header, null);
		headLayout = (View) basicHeader.findViewById(R.id.hair_stylist_head_layout);
		headCamera = (ImageView) basicHeader.findViewById(R.id.hair_stylist_head_camera);
		headImage = (AsyncImageView) basicHeader.findViewById(R.id.hair_stylist_head_img);
		usernameText = (TextView) basicHeader.findViewById(R.id.hair_stylist_username);
		verifiedIcon = (ImageView) basicHeader.findViewById(R.id.hair_stylist_verified_icon);
		reserveableIcon = (ImageView) basicHeader.findViewById(R.id.hair_stylist_reserveable_icon);
		salonNameText = (TextView) basicHeader.findViewById(R.id.hair_stylist_salon_name);
		cityText = (TextView) basicHeader.findViewById(R.id.hair_stylist_city);
		followButton = (ImageButton) basicHeader.findViewById(R.id.hair_stylist_follow);
		privateMsgButton = (ImageButton) basicHeader.findViewById(R.id.hair_stylist_private_msg);

		// On the own page the follow button stays INVISIBLE, keeping its space, and the camera
		// badge shows. Otherwise the follow icon reflects followHelper's local state at creation
		// time.
		if (stylistId == UserPreferences.getInstance().getUid()) {
			followButton.setVisibility(View.INVISIBLE);
			headCamera.setVisibility(View.VISIBLE);
		} else {
			headCamera.setVisibility(View.INVISIBLE);
			followButton.setVisibility(View.VISIBLE);	
			if (this.followHelper.isFollowing(stylistId)) {
				followButton.setBackgroundResource(R.drawable.unfollow_icon);
			} else {
				followButton.setBackgroundResource(R.drawable.follow_icon);
			}
		}

		privateMsgButton.setOnClickListener(null); //默认不能点击。链接到服务器并收到服务器响应后，goodLink

		// Needed so that openContextMenu(headCamera) from the avatar click can show the photo
		// menu.
		registerForContextMenu(headCamera);
	}

	final void bindPrices(HairStylistInfoItem vo) {
		// The list is cleared first, so a previous stylist's items never remain. With a null item,
		// the form stays empty and its visibility is unchanged.
		priceForm.setPriceDataList(null);

		if (vo != null) {
			if (vo.getAdditionalInfo() != null && vo.getAdditionalInfo().getServiceItems() != null
					&& vo.getAdditionalInfo().getServiceItems().size() > 0) {
				priceForm.setVisibility(View.VISIBLE);
				priceForm.setPriceDataList(vo.getAdditionalInfo().getServiceItems());
				// Price text is shown only when service items exist and the text is non-empty;
				// otherwise its layout is hidden.
				if(vo.getAdditionalInfo().getPriceText()!=null
										&&!vo.getAdditionalInfo().getPriceText().isEmpty()){  //标价文字不为空时。
					this.priceTextLayout.setVisibility(View.VISIBLE);
					this.priceText.setText(vo.getAdditionalInfo().getPriceText());
				}else{
					this.priceTextLayout.setVisibility(View.GONE);
				}
			} else {
				priceForm.setVisibility(View.GONE);
				this.priceTextLayout.setVisibility(View.GONE);
			}
		}
	}

	private void initNumInfoHeader() {
		numInfoHeader = View.inflate(this, R.layout.stylist_num_info_header, null);
		myProfileView = numInfoHeader.findViewById(R.id.hair_stylist_my_profile);
		myBlogsView = numInfoHeader.findViewById(R.id.hair_stylist_my_blogs);
		salonView = numInfoHeader.findViewById(R.id.hair_stylist_salon);
		salonOwnerText = (TextView) numInfoHeader.findViewById(R.id.hair_stylist_salon_owner);
		// The label differs between the own page and another stylist's page.
		if (this.stylistId == UserPreferences.getInstance().getUid()) {
			this.salonOwnerText.setText(R.string.my_profile_my_salon);
		} else {
			this.salonOwnerText.setText(R.string.my_profile_other_salon);
		}
		blogsNumText = (TextView) numInfoHeader.findViewById(R.id.hair_stylist_blogs_num);
		visitNumText = (TextView) numInfoHeader.findViewById(R.id.hair_stylist_visit_num);
		blogsOwnerText = (TextView) numInfoHeader.findViewById(R.id.hair_stylist_blogs_owner);

		// The profile item stays unclickable until bindStats supplies a listener.
		myProfileView.setOnClickListener(null);
	}

	private void initPricesHeader() {
		pricesHeader = View.inflate(this, R.layout.stylist_my_prices_header, null);
		priceTextLayout = pricesHeader.findViewById(R.id.my_prices_text_layout); //标价文字框Layout
		priceForm = (PriceFormView) pricesHeader.findViewById(R.id.my_prices_price_form);
		priceText = (TextView) pricesHeader.findViewById(R.id.my_prices_textview);
	}

	private void initWorksHeader() {
		worksHeader = View.inflate(this, R.layout.stylist_my_works_header, null);
		// works数
		worksNumText = (TextView) worksHeader.findViewById(R.id.my_works_num);
		// 编辑作品link
		editWorksLayout = worksHeader.findViewById(R.id.layout_edit_works);
		// Kept as a field for edit-mode listeners. Its layout is hidden until showWorks finds
		// works on the own page.
		editWorkStatus = (TextView) worksHeader.findViewById(R.id.edit_work_status);
	}

	private void initTopicsHeader() {
		topicsHeader = View.inflate(this, R.layout.stylist_my_topics_header, null);
		// topics数
		topicsNumText = (TextView) topicsHeader.findViewById(R.id.my_topics_num);
		// 显示图像
		noTopicImage = (ImageView) topicsHeader.findViewById(R.id.my_topics_no_topic_imageview);
	}

	final void updateReserveButton() {
		// The button is shown only when all of these hold: someone else's page, info loaded,
		// reservation allowed and at least one service item. Otherwise the listener is removed as
		// well, so the hidden button cannot reach ReservationActivity.
		if (stylistId != UserPreferences.getInstance().getUid()
				&& stylistInfo != null
				&& stylistInfo.getCanReserve()
				&& stylistInfo.getAdditionalInfo() != null
				&& stylistInfo.getAdditionalInfo().getServiceItems() != null
				&& stylistInfo.getAdditionalInfo().getServiceItems().size() != 0) {
			reserveButton.setVisibility(View.VISIBLE);
			reserveButton.setOnClickListener(this);
		} else {
			reserveButton.setVisibility(View.GONE);
			reserveButton.setOnClickListener(null);
		}
	}
	
	@Override
	public void onDeleteBlog(long blogId) {
		// Asks for confirmation before a blog is deleted. Only the positive button routes blogId
		// to DeleteBlogOkListener. The dialog is kept in a field so onDestroy can dismiss it.
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		b.setTitle("").setMessage(R.string.delete_blog_hint);
		b.setPositiveButton(R.string.delete_blog_ok, new DeleteBlogOkListener(this, blogId));
		b.setNegativeButton(R.string.delete_blog_cancel, null);

		deleteDialog = b.create();
		deleteDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
			case 11 :
				// Returning from settings, which onClick starts with request 11, suppresses the
				// works reload in the following onResume.
				this.skipRefresh = true;
				// User type other than 1 leaves this page for MainActivity.
				if (accountManager.getUserType() != 1) {
					MainActivity.start(this);
					finish();
				} else if (stylistId != UserPreferences.getInstance().getUid()) {
					// If the logged-in account changed, the page switches to it. Cached info and
					// the cursor are reset before reloading, so the new account's first page
					// replaces the old works.
					stylistId = UserPreferences.getInstance().getUid();
					stylistInfo = null;
					lastMark = 0L;
					profileModel.loadProfile(handler, stylistId);
					threadModel.loadWorks(stylistId, handler, 30, 0L);
				}
				break;
			case 12 :
				// A successful result carrying "hairstylist_info" rebinds the header and stats
				// directly without a reload.
				if (resultCode == Activity.RESULT_OK && data != null) {
					// 更新profile页面
					HairStylistInfoItem editedStylistInfoItem = (HairStylistInfoItem) data
								.getParcelableExtra("hairstylist_info");
					bindStylistInfo(editedStylistInfoItem);
					bindStats(editedStylistInfoItem);

				} 
				break;

			case 14 :
				// Request 14 is used by every photo menu choice. The returned image URI is passed
				// to profileModel for upload.
				if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
					this.profileModel.uploadHeadImage(data.getData(), handler);
				}
				break;
			default :
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.layout_stylist_profile_back :
				finish();
				break;
			// 点击发布按钮
			case R.id.hair_stylist_profile_publish :
				// The popup is anchored to the publish button's top right corner. At density 2 it
				// sits 10 px in and the button height plus 30 px down.
				this.publishMenu.show(publishButton, Gravity.RIGHT | Gravity.TOP,
					(int) (5 * density),
					(int) (publishButton.getHeight() + 15 * density));
				break;
			// 点击设置按钮
			case R.id.hair_stylist_profile_setting :
				// Request 11 ties the result to the settings branch in onActivityResult.
				startActivityForResult(new Intent(this, SettingActivity.class), 11);
				break;
			case R.id.hair_stylist_profile_reserve:
				ReservationActivity.start(this, stylistInfo);
				break;
			case R.id.hair_stylist_head_layout :
				openContextMenu(headCamera);
				break;
			case R.id.hair_stylist_follow :
				// 如果没有登录，先跳转到登录或者注册页面
				if (UserPreferences.getInstance().getUid() != 0) {
					if (this.followHelper.isFollowing(this.stylistId)) {
						// 执行unfollow操作
						profileModel.unfollow(this.stylistId, handler);
						this.followHelper.removeFollow(this.stylistId);
					} else {
						// 执行follow操作
						profileModel.follow(this.stylistId, handler);
						this.followHelper.addFollow(this.stylistId);
					}
				} else {
					//跳转到登录页面
					LoginActivity.start(this, 13, "stylistProfile");
				}
				break;
			case R.id.hair_stylist_private_msg:
				// No action until profile info has loaded, because the chat needs its avatar URL
				// and name.
				if(stylistInfo == null) {
					break;
				}
				boolean loggedIn = UserSession.getInstance().isLoggedIn();
				if(loggedIn) {
					// On the own page this opens the list of message sessions and resets the icon
					// to the no-new-message drawable.
					if(UserPreferences.getInstance().getUid() == stylistId) {
						//如果是美发师自己，那么进入客户私信列表
					    privateMsgButton.setImageResource(R.drawable.private_msg_icon);
					    startActivity(new Intent(this, PrivateMessageSessionActivity.class));
					} else {
						//如果是普通客户，进入该美发师私信会话窗口
						SixinChatActivity.start(this, stylistId,
									stylistInfo.getAvatarURL(), stylistInfo.getUserName());
					}
				} else {
					LoginActivity.start(this, 13, "stylist_page");
				}
				break;
			case R.id.layout_more_works:
				// Opens the full grid of this stylist's works.
				HairstylistWorkListActivity.start(this, this.stylistId);
				break;
			default :
				break;
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// All three sources use request 14, so onActivityResult handles them the same way.
			case R.id.menu_choose_photo_camera :
				ChoosePhotoActivity.startCamera(this, 14, false);
				break;
			case R.id.menu_choose_photo_gallery :
				ChoosePhotoActivity.startGallery(this, 14, false);
				break;
			case R.id.menu_choose_photo_history :
				ChoosePhotoActivity.startHistory(this, 14, false);
				break;
			default :
				return super.onContextItemSelected(item);
		}
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.skipRefresh = false;

		this.threadModel = new ThreadModel(this);
		this.profileModel = new ProfileModel(this);
		this.blogDataSource = new BlogDataSource(this);
		this.accountManager = UserSession.getInstance();
		this.followHelper = FollowHelper.getInstance(this);
		this.geoHelper = GeoHelper.getInstance(this);

		// The default is the own profile. A "stylist_id" extra overrides it, and saved state
		// overrides both, keeping the same stylist after recreation.
		this.stylistId = UserPreferences.getInstance().getUid();
		if (this.getIntent() != null && this.getIntent().hasExtra("stylist_id")) {
			this.stylistId = this.getIntent().getLongExtra("stylist_id", 0L);
		}
		if (this.getIntent() != null) {
			this.fromMain = this.getIntent()
				.getBooleanExtra("from_main", false);
		}

		// 恢复被系统回收前保存的stylistId和fromMain
		if (savedInstanceState != null
				&& savedInstanceState.containsKey("stylist_id")) {
			this.stylistId = savedInstanceState.getLong("stylist_id");
			this.fromMain = savedInstanceState
				.getBoolean("from_main");
		}

		// do NOT request window feature when self profile is
		// loaded from MainActivity
		if (this.stylistId != UserPreferences.getInstance().getUid() || !this.fromMain) {
			// Must be called before setContentView in initViews, because Android rejects window
			// features requested after content is set.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		// Created before initViews so the publish button's click handler always has a popup.
		this.publishMenu = new PublishPopup(this);
		initViews();
		bindListeners();

		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = dm.density;

		// Another stylist's profile is loaded once here. The own profile is loaded in onResume
		// instead, so it is not requested twice on start.
		if (this.stylistId != UserPreferences.getInstance().getUid()) {
			this.profileModel.loadProfile(handler, stylistId);
			this.threadModel.loadWorks(this.stylistId, this.handler, 30, 0L);
			lastMark = 0L;
		}

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		getMenuInflater().inflate(R.menu.choose_photo_menu, menu);
		// 隐藏第四个菜单项
		menu.getItem(3).setVisible(false);
		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Dismissing a showing dialog before the activity goes away avoids a leaked window.
		if (this.deleteDialog != null && this.deleteDialog.isShowing()) {
			this.deleteDialog.dismiss();
			this.deleteDialog = null;
		}
		this.workAdapter.release();
		this.publishMenu.dismiss();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the register and startPolling calls in onResume.
		unregisterReceiver(receiver);
		accountManager.stopPolling();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The own profile is refetched on every resume, with cached info cleared first. Works are
		// refetched too unless skipRefresh was set by the settings result.
		if (this.stylistId == UserPreferences.getInstance().getUid()) {
			stylistInfo = null;
			this.profileModel.loadProfile(handler, stylistId);
			this.blogsOwnerText.setText(R.string.stylist_my_blogs_mine);
			if (!this.skipRefresh) {
				this.threadModel.loadWorks(this.stylistId, this.handler, 30, 0L);
				lastMark = 0L;
			} else {
				this.skipRefresh = false;
			}
		} else {
			this.blogsOwnerText.setText(R.string.stylist_my_blogs);
		}
		// The private message icon shows a flag drawable while a new message is pending, and only
		// when logged in.
		if (UserSession.getInstance().isLoggedIn()) {
		    if(UserSession.getInstance().hasNewPrivateMessage()) {
		        privateMsgButton.setImageResource(R.drawable.private_msg_icon_flag);
		    } else {
		        privateMsgButton.setImageResource(R.drawable.private_msg_icon);
		    }
		}
		
        registerReceiver(receiver, new IntentFilter("com.ralvaro.hair.ACTION_PRIVATE_MESSAGE"));
        accountManager.startPolling();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved so that onCreate can restore the same page after the system recreates it.
		outState.putLong("stylist_id", this.stylistId);
		outState.putBoolean("from_main", this.fromMain);
	}
}
