/*
 * Stand-in for the app's server, not the real one: the route table of the local replacement
 * server (stubs/server) and the few generic handlers it drives. Written from the app's request
 * and response classes (com.ralvaro.hair.api); every list is computed from the store by the
 * request's own params, and what the app posts goes into the store.
 */
package hairserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

class Routes {

	/** kind, its id field and, if it has one, its creation time field (ms). */
	static final String[] KINDS = {
		"user uID", "question questionId creationTime", "answer answerId creationTime",
		"pic picID", "product productId", "brand brandId", "feed feedId creationTime",
		"stream feedId sendTime", "forum fid dateline", "thread postID postTime",
		"reply replyID replyTime", "show postId postTime", "salon salonId",
		"reservation reservationId createTime", "work workId createTime",
		"workComment commentId commentTime", "blog blogId postTime",
		"blogComment commentId commentTime", "notification notificationId sendTime",
		"pm messageId sendTime", "package packageId createTime", "hairstyle styleId",
		"keyword keywordId", "featureTopic featureTopicId creationTime",
		"speTopic speTopicId creationTime", "editorTopic editorChoiceTopicId creationDate",
		"videoTopic videoTopicId creationDate", "activity activityId createTime",
		"district regionId", "gift giftId creationTime", "giftOrder giftOrderId creationTime",
		"review reviewId creationTime", "productThread threadId", "rank level",
		"version id time", "opinion id time", "log id time", "signup id time",
		"topicComment commentId creationTime", "share id time", "action id time", "goods goodsId",
		"cart cartItemId", "order orderId creationTime", "address addressId",
		"coupon cashCouponId creationTime", "album albumId", "albumInfo infoId",
	};

	/**
	 * A field holding an id, the kind it points at, the key the rendered target is embedded
	 * under, and optionally a key that gets the target's userName.
	 */
	static final String[] LINKS = {
		"uID user user", "hUID user barber hairStylistNickName", "fromUID user fromUser",
		"toUID user toUser", "rCommentUID user rCommentUser", "questionId question question",
		"answerId answer answer", "productId product product", "brandId brand brand",
		"goodsId goods goods", "product_id product product", "rReplyId reply rReply", "rUID user rUser",
	};

	/*
	 * The route table: one line a path (the last segment of the URL), "path op kind options",
	 * options being key=value or a bare key. To add a route, add a line, e.g.
	 * "sendPrivateMessage.do create pm owner=fromUID set=isNew:1". Ops in USER_OPS, and routes
	 * with mine, self or chat, act for a user and answer 9999 without one.
	 *   create    kind from the posted params; set=f:v,.. defaults, rename=param:field,
	 *             owner=field (default uID), parent=kind.counter (id from the parent's id param,
	 *             counter +1), ref=param>field (uID of that object of the kind), copy=f@field
	 *             (f from the user in field), thumb (thumbURL.. from the first pic), feed=type,
	 *             stream=type[:field] (a stylist-feed entry, its info from field, default
	 *             content), anon (no user needed),
	 *             item=f@field:list:param:value (f from the value of the entry of that user's
	 *             list whose param is the posted one; before copy),
	 *             done=text (the reply's content), stamp=field (the parent's field set to now),
	 *             floor=field (the parent's counter after +1), json=param,.. (posted JSON, parsed)
	 *             notify=field:noteType:title (tells the parent's owner and the user in field)
	 *   list      list=key; filter=field|field:param,.. where=field:value,.. user=param (owner,
	 *             default the acting user) mine[=field] search=param inrel=rel:type:field
	 *             chat=param after=param asc[=param:value|value] sort=param:value=[-]field|field,..
	 *             (a missing param reads 0; the first field the item has)
	 *             near=param:value (distance from latitude/longitude, sorted when param=value)
	 *             top=key:field also=key:kind has=kind:field (only ids named in field of a kind's
	 *             objects) pick=key:kind:param (also the object of kind with that id)
	 *   detail    id=param wrap=key first (newest, none: just set=) newer=field:param (first
	 *             among those whose dotted field is above the param) alias=key:key,..
	 *             embed=key:kind:field children=kind:key:field lead=param related=kind:key
	 *             alike=key (others of the kind sharing a word) named=kind:key:field (those
	 *             whose text names the field) views=field (default viewNum) mine
	 *             lift=key:field,.. (copied to the top) share=key (the link of this detail)
	 *             shareinfo=key:field (ShareInfo: the link and field's text)
	 *             only=param:key|key,.. (the keys only when the param is 1)
	 *             ownerOnly=param:value (children of the object's owner only, when param=value)
	 *             at=param (with no mark, the page of children holding the one with that id)
	 *             related=..:in (the list inside the object) rels=key:rel,.. (counts of its relations)
	 *   update    self | by id (owner checked, mine=field) | all=param (and filter=); set=f:v
	 *             (else params)
	 *   delete    by id, owner checked; parent=kind.counter (counter -1) byparent (the parent's
	 *             owner may delete too)
	 *   relate/unrelate  the relation kind[:type]: target=param type=param value=kind.counter,..
	 *             (or *=kind.counter) feed=value:feedType,.. notify=value:noteType:title (tells
	 *             the target's owner) also=value:value2 (relates value2 as well)
	 *   rellist   targets of relation kind: kind=K list=key user=param reverse
	 *   relids    key=type[:field],.. ids of the acting user's relations kind:type
	 *   relstatus, loves, count, collect, cart, order, and the single-purpose ops: see their
	 *             handlers.
	 */
	static final String[] ROUTES = {
		// questions, answers, likes, search
		"ask.do                        create    question     set=answerNum:0,viewNum:0 feed=1",
		"answer.do                     create    answer       parent=question.answerNum set=likeNum:0,isBest:0 feed=0",
		"delAnswer.do                  delete    answer       parent=question.answerNum",
		"getQuestionDetail.do          detail    question     wrap=question children=answer:answerList:questionId lead=answerId related=product:relatedProductList alike=relatedQuestionList lift=shareTitle:title,shareDesc:content share=shareUrl only=hasQuestion:question,hasRelated:relatedProductList|relatedQuestionList",
		"getRelatedQuestionByProduct.do list     question     list=questionList filter=productId:productId",
		"listNewQuestion.do            list      question     list=questionList",
		"like.do                       relate    like         target=targetId type=type 0=answer.likeNum 1=product.usedNum 2=product.likeNum feed=0:4,1:2,2:3 also=2:1",
		"getUserLikeList.do            relids    like         likeAnswerList=0:answerId likeProductList=2:productId usedProductList=1:productId",
		"listHotKeywords.do            list      keyword      list=hotKeywordList",
		"keywordAutoComplete.do        words     product,brand,keyword out=keywords",
		"search.do                     search    -",
		// product feed and products
		"listProductFeeds.do           list      feed         list=feedList filter=categoryId:categoryId",
		"myProductFeeds.do             list      feed         list=feedList user=uID",
		"getProductInfo.do             detail    product      wrap=product named=question:questionList:name lift=shareTitle:name,shareDesc:effect share=shareUrl",
		"getProductInfoById.do         detail    product      wrap=product",
		"getProductDetail.do           detail    product      wrap=product",
		"getProductList.do             list      product      list=productList search=keyword",
		"listProductsByCategory.do     list      product      list=productList filter=categoryId|effectId|brandId:categoryId sort=order:1=-usedNum,2=-likeNum,3=price,4=-price",
		"listProductReview.do          list      review       list=productReviewList filter=productId:productId",
		"addProductReview.do           create    review",
		"listProductThread.do          list      productThread list=productThreadList filter=productId:productId",
		"listGift.do                   list      gift         list=giftList",
		"listMyGiftOrder.do            list      giftOrder    list=giftOrderList mine",
		// forums, posts, try-on posts, topics
		"listCircles.do                list      forum        list=forumList",
		"listForums.do                 list      forum        list=forumList",
		"listRecommendCircles.do       circles   forum",
		"addThread.do                  create    thread       parent=forum.threadsNum rename=fid:forum_id set=replyNum:0,viewNum:0",
		"listPosts.do                  list      thread       list=threadList filter=forum_id:fid top=topThreadList:isTop sort=order:0=-updateTime|postTime",
		"listRecPosts.do               list      thread       list=threadList filter=forum_id:fid where=isRec:true",
		"listUserSubscribePosts.do     list      thread       list=threadList inrel=love:F:forum_id top=topThreadList:isTop",
		"listMyPosts.do                list      thread       list=threadList user=uID filter=forum_id:fid",
		"myPosts.do                    list      thread       list=threadList user=uID",
		"getPostDetail.do              detail    thread       id=postId wrap=thread children=reply:replyList:postId at=replyId asc=order:0|2 ownerOnly=order:2 related=product:productList:in",
		"replyPost.do                  create    reply        parent=thread.replyNum rename=postID:postId ref=rReplyId>rUID stamp=updateTime floor=floorNum notify=rUID:1:你收到了新回复",
		"getComments.do                list      reply        list=replies filter=postId:postID asc=isRecentOrder:0",
		"myComments.do                 list      reply        list=replyList user=uID",
		"getUserPostsAndCommentsNum.do count     -            user=uID postsNum=thread commentsNum=reply",
		"listTryOnPosts.do             list      show         list=threads",
		"likeTryOnPost.do              relate    show         target=postId type=type 1=show.likeNum 2=show.suckNum",
		"getTryOnPostsLikeList.do      relids    show         likeList=1 suckList=2",
		"addTryOnPost.do               create    show         set=likeNum:0,suckNum:0",
		"getFeatureTopicInfo.do        detail    featureTopic wrap=featureTopic lift=shareTitle:title,shareDesc:introduction",
		"listFeatureTopic.do           list      featureTopic list=featureTopicList",
		"getSpeTopicDetail.do          detail    speTopic     wrap=speTopic",
		"listSpeTopic.do               list      speTopic     list=speTopicList filter=type:type",
		"listSpeTopicRelatedTopics.do  list      editorTopic  list=editorChoiceTopicList filter=speTopicId:speTopicId",
		"listEditorChoiceTopic.do      list      editorTopic  list=editorChoiceTopicList filter=type:type",
		"listVideoTopic.do             list      videoTopic   list=videoTopicList",
		"listFeatureTopicComments.do   list      topicComment list=commentList filter=featureTopicId:featureTopicId pick=targetComment:topicComment:targetCommentId",
		"featureTopicAction.do         create    action       done=举报已收到",
		"addFeatureTopic.do            create    featureTopic set=likeNum:0,commentNum:0 json=contentList",
		"addFeatureTopicComment.do     create    topicComment parent=featureTopic.commentNum notify=rCommentUID:1:你收到了新评论",
		"deleteFeatureTopicComment.do  delete    topicComment parent=featureTopic.commentNum byparent",
		"shareFeatureTopic.do          create    share        anon rename=featureTopicId:targetId set=type:0 done=分享成功",
		"feedBack.do                   create    share        anon done=分享成功",
		// loves (P pic, W work, B blog, T post, ST special topic, F forum)
		"submitLove.do                 relate    love         target=targetId type=type P=pic.loveNum W=work.loveNum B=blog.loveNum T=thread.loveNum ST=speTopic.loveNum F=forum.loveNum notify=T:2:你的帖子被赞了",
		"submitUnlove.do               unrelate  love         target=targetId type=type P=pic.loveNum W=work.loveNum B=blog.loveNum T=thread.loveNum ST=speTopic.loveNum F=forum.loveNum",
		"getUserLoveList.do            loves     love         user=uID W=work:worksList P=pic:picList B=blog:blogList T=thread:threadList ST=speTopic:speTopicList F=forum:forumList",
		"getUserLoveStatus.do          relstatus love         user=uID target=picID type=type out=loved",
		"getUserLovePostList.do        rellist   love:T       kind=thread list=threadList user=uID",
		"getBlogLoveList.do            rellist   love:B       kind=blog list=blogList user=uID",
		"getUserCollectList.do         collect   like         user=uID list=likeInfoList 0=0:answer 2=3:product",
		// stylists (users with role 1), salons, reservations
		"listHairStylist.do            list      user         list=userList where=role:1 filter=regionId:regionId,businessDistrictId:businessDistrictId,activityId:activityId near=orderType:1",
		"searchHairStylist.do          list      user         list=userList where=role:1 search=keyword",
		"getHairStylistInfoByUid.do    detail    user         id=uID rels=attentionNum:follow,favoritePostNum:love:T",
		"modifyHairStylistInfo.do      update    user         self rename=nick:userName",
		"modifyHairStylist.do          update    user         self",
		"listActivity.do               list      activity     list=activityList filter=type:type",
		"getBusinessDistrict.do        list      district     list=regionList",
		"listSalon.do                  list      salon        list=salonList filter=regionId:regionId,businessDistrictId:businessDistrictId near=orderType:1",
		"searchSalon.do                list      salon        list=salonList search=keyword",
		"getSalonInfo.do               detail    salon        wrap=salon embed=hairStyistList:user:salonId",
		"addReservation.do             create    reservation  set=status:0,payStatus:0 item=price@hUID:serviceItems:serviceItemId:discount copy=price@hUID",
		"cancelReservation.do          update    reservation  mine set=status:9999",
		"getReservation.do             detail    reservation  wrap=reservation mine",
		"listReservation.do            list      reservation  list=list mine",
		// works, blogs and the stylist feed
		"submitWork.do                 create    work         set=loveNum:0,commentsNum:0 thumb stream=1:maintance",
		"deleteWork.do                 delete    work",
		"getWorkDetails.do             detail    work         alias=user:stylist,pics:photos shareinfo=shareInfo:maintance",
		"listWorks.do                  list      work         list=works filter=length:length,color:color,regionId:regionId,businessDistrictId:businessDistrictId also=activityList:activity",
		"workList.do                   list      work         list=works filter=length:length,color:color,type:type",
		"getMyWorkList.do              list      work         list=workList user=uID",
		"addHairStylistWorksComment.do create    workComment  parent=work.commentsNum ref=rCommentId>rCommentUID notify=rCommentUID:1:你收到了新评论",
		"getHairStylistWorksComment.do list      workComment  list=commentList filter=workId:workId",
		"addHairStylistBlog.do         create    blog         set=loveNum:0,commentsNum:0,visitorsNum:0 thumb stream=0",
		"deleteBlog.do                 delete    blog",
		"getHairStylistBlogDetail.do   detail    blog         wrap=blog children=blogComment:comments:blogId views=visitorsNum",
		"getMyBlogList.do              list      blog         list=blogList user=uID",
		"addHairStylistBlogComment.do  create    blogComment  parent=blog.commentsNum ref=rCommentId>rCommentUID notify=rCommentUID:1:你收到了新评论",
		"listFeed.do                   list      stream       list=feedList",
		// users, sessions, profile, uploads, follows
		"checkLogin.do                 login     -",
		"checkAuth.do                  checkauth -",
		"getUserInfo.do                me        -",
		"sendAuthToken.do              token     -",
		"register.do                   register  -",
		"validRegHairStylist.do        valid     -            role=1",
		"validForgetPassword.do        valid     -",
		"setPassword.do                setpwd    -",
		"updateUserWithAlias.do        create    log          anon",
		"modifyUserInfo.do             update    user         self rename=nick:userName",
		"modifyAvatar.do               avatar    pic",
		"uploadPics.do                 upload    pic",
		"upload.do                     upload    pic",
		"follow.do                     relate    follow       target=toUID *=user.followerNum",
		"unFollow.do                   unrelate  follow       target=toUID *=user.followerNum",
		"getMyAttentionList.do         rellist   follow       kind=user list=userList user=uID",
		"getMyFollowerList.do          rellist   follow       kind=user list=userList user=uID reverse",
		"signUp.do                     signup    signup",
		"userRankList.do               list      rank         list=rankList asc",
		// notifications and private messages (addressed by toUID)
		"notificationList.do           list      notification list=notificationList mine=toUID filter=type:type",
		"readNotification.do           update    notification mine=toUID all=isAll set=isNew:0",
		"markNotificationRead.do       update    notification mine=toUID all=status filter=type:type set=isNew:0",
		"getPMAndNotificationNum.do    count     -            mine=toUID where=isNew:1 notificationNum=notification privateMessageNum=pm commentNotificationNum=notification:type:1 loveNotificationNum=notification:type:2",
		"listMySession.do              sessions  pm           list=pms",
		"listPrivateMessage.do         list      pm           list=pms chat=toUID",
		"getNewPrivateMessage.do       list      pm           list=pms chat=toUID after=messageId",
		"sendPrivateMessage.do         create    pm           owner=fromUID set=isNew:1",
		// the shop: goods (one a product size), the cart, orders, coupons, albums
		"listProductAlbumInfo.do       list      albumInfo    list=albumInfos filter=albumId:albumId asc pick=album:album:albumId",
		"listPromotion.do              list      product      list=productList has=goods:product_id",
		"getShoppingCart.do            cart      cart",
		"updateShoppingCart.do         cart      cart         set",
		"getGoodsNumInCart.do          cart      cart         out=totalNum",
		"getTransportationInfo.do      detail    transport    first",
		"submitOrder.do                order     order        submit",
		"getProductOrder.do            order     order",
		"listMyProductOrder.do         list      order        list=productOrderList mine",
		"getUserCashCoupon.do          list      coupon       list=cashCouponList mine",
		"useExchangeCode.do            exchange  coupon",
		"getUserChangeInfo.do          change    address",
		"getFlashShareInfo.do          detail    flashShare   first share=shareURL",
		// hairstyles, version, fire-and-forget
		"hairstyleList.do              raw       hairstyle",
		"hairstyleCategory.do          detail    hairstyleCategory first",
		"listHairPack.do               list      package      list=packageList",
		"getAppContentStatus.do        latest    -            lastSpeTopicTime=speTopic lastHairStyleTime=package lastVideoTopicTime=videoTopic",
		"checkVersion.do               detail    version      first newer=version:versionCode set=type:0",
		"addOpinion.do                 create    opinion      anon",
		"batchPushCallBack.do          create    log          anon",
		"userActionReport.do           create    log          anon",
	};

	/** Ops that act for a user unless the route says anon. */
	static final Set<String> USER_OPS = new HashSet<String>(java.util.Arrays.asList("create",
			"update", "delete", "relate", "unrelate", "relids", "upload", "avatar", "signup",
			"sessions", "cart", "order", "exchange", "change"));
	/** Params every request carries; never stored as fields. */
	static final Set<String> COMMON = new HashSet<String>(java.util.Arrays.asList("sessionKey",
			"deviceId", "versionCode", "uID", "UDID"));
	/** Fields a keyword search looks in. */
	static final String[] TEXT = {"title", "content", "name", "userName", "salonName", "keyword",
			"address", "subject", "enName"};
	/** Stand-in for SMS: sendAuthToken.do "sends" this code, and valid*.do accept it. */
	static final String AUTH_CODE = "123456";

	static final Map<String, String> ID_KEYS = new HashMap<String, String>();
	static final Map<String, String> TIME_KEYS = new HashMap<String, String>();
	static final Map<String, Route> TABLE = new HashMap<String, Route>();

	static {
		for (String k : KINDS) {
			String[] f = k.split(" ");
			ID_KEYS.put(f[0], f[1]);
			if (f.length > 2) {
				TIME_KEYS.put(f[0], f[2]);
			}
		}
		for (String line : ROUTES) {
			Route r = new Route(line.trim().split("\\s+"));
			TABLE.put(r.path, r);
		}
	}

	static final class Route {
		final String path, op, kind;
		final Map<String, String> o = new LinkedHashMap<String, String>();

		Route(String[] f) {
			path = f[0];
			op = f[1];
			kind = f[2];
			for (int i = 3; i < f.length; i++) {
				int eq = f[i].indexOf('=');
				o.put(eq < 0 ? f[i] : f[i].substring(0, eq), eq < 0 ? "" : f[i].substring(eq + 1));
			}
		}

		String get(String key) {
			return o.get(key);
		}

		boolean has(String key) {
			return o.containsKey(key);
		}
	}

	/** One request: its path, merged params, uploaded files and acting user. */
	static final class Call {
		final String path, base;
		final Map<String, String> p = new LinkedHashMap<String, String>();
		final List<byte[]> files = new ArrayList<byte[]>();
		JSONObject user;
		String key;
		boolean badKey;

		Call(String path, String base) {
			this.path = path;
			this.base = base;
		}

		String s(String name) {
			String v = p.get(name);
			return v == null || v.isEmpty() ? null : v;
		}

		long l(String name) {
			try {
				return Long.parseLong(s(name));
			} catch (RuntimeException e) {
				return 0;
			}
		}

		long me() {
			return user == null ? 0 : user.getLongValue("uID");
		}

		/** The page size asked for, 20 when none. */
		int pre() {
			return l("pre") > 0 ? (int) l("pre") : 20;
		}
	}

	/** A failure reply: a non-zero error and the message the app shows. */
	static final class Fail extends RuntimeException {
		final int code;

		Fail(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	final Store store;
	final File filesDir;

	Routes(Store store, File filesDir) {
		this.store = store;
		this.filesDir = filesDir;
	}

	static JSONObject ok() {
		JSONObject r = new JSONObject(true);
		r.put("error", 0);
		r.put("errorString", "");
		return r;
	}

	Object handle(Call c) throws IOException {
		Route r = TABLE.get(c.path);
		if (r == null) {
			throw new Fail(404, "接口不存在");
		}
		session(c);
		if ((USER_OPS.contains(r.op) && !r.has("anon")) || r.has("mine") || r.has("self")
				|| r.has("chat")) {
			if (c.badKey) {
				throw new Fail(9999, "登录已失效，请重新登录");
			}
			if (c.user == null) {
				throw new Fail(9999, "请先登录");
			}
		}
		switch (r.op) {
		case "create": return create(r, c);
		case "list": return list(r, c);
		case "detail": return detail(r, c);
		case "update": return update(r, c);
		case "delete": return delete(r, c);
		case "relate": case "unrelate": return relate(r, c, r.op.equals("relate"));
		case "rellist": case "relids": case "relstatus": case "loves": case "count": case "collect":
			return relations(r, c);
		case "upload": case "avatar": return upload(r, c);
		case "login": case "checkauth": case "me": case "token": case "valid": case "setpwd":
		case "register":
			return auth(r, c);
		case "cart": return cart(r, c);
		case "order": return order(r, c);
		case "exchange": case "change": return wallet(r, c);
		default: return misc(r, c);
		}
	}

	/** The acting user: the one of a valid sessionKey. */
	void session(Call c) {
		String key = c.s("sessionKey");
		boolean given = key != null;
		Long uid = key == null ? null : store.map("sessions").getLong(key);
		if (uid != null) {
			c.user = store.get("user", uid);
		}
		if (c.user != null) {
			c.key = key;
		} else {
			c.badKey = given;
		}
	}

	// ---- create: a new object of the kind from all posted params -------------------------------

	JSONObject create(Route r, Call c) {
		JSONObject o = fromParams(r, c);
		for (String f : r.has("json") ? r.get("json").split(",") : new String[0]) {
			if (o.get(f) instanceof String) {
				o.put(f, JSON.parse(o.getString(f)));
			}
		}
		if (c.user != null) {
			o.put(r.has("owner") ? r.get("owner") : "uID", c.me());
		}
		constants(o, r.get("set"), false);
		JSONObject parent = null;
		String[] pk = r.has("parent") ? r.get("parent").split("\\.") : null;
		if (pk != null) {
			parent = need(pk[0], c.l(store.idKey(pk[0])));
			parent.put(pk[1], parent.getIntValue(pk[1]) + 1);
			if (r.has("stamp")) {
				parent.put(r.get("stamp"), System.currentTimeMillis());
			}
			if (r.has("floor")) {
				o.put(r.get("floor"), parent.getIntValue(pk[1]));
			}
			store.touch();
		}
		if (r.has("ref")) {
			String[] ref = r.get("ref").split(">");
			JSONObject to = store.get(r.kind, c.l(ref[0]));
			if (to != null) {
				o.put(ref[1], to.get("uID"));
			}
		}
		if (r.has("item")) {
			String[] it = r.get("item").split("[@:]");
			JSONObject from = store.get("user", o.getLongValue(it[1]));
			JSONArray items = from == null ? null : from.getJSONArray(it[2]);
			for (int i = 0; items != null && i < items.size(); i++) {
				if (items.getJSONObject(i).getLongValue(it[3]) == o.getLongValue(it[3])) {
					o.put(it[0], value(items.getJSONObject(i).getString(it[4])));
				}
			}
		}
		if (r.has("copy")) {
			String[] cp = r.get("copy").split("@");
			JSONObject from = store.get("user", o.getLongValue(cp[1]));
			if (!o.containsKey(cp[0]) && from != null && from.containsKey(cp[0])) {
				o.put(cp[0], from.get(cp[0]));
			}
		}
		if (r.has("thumb") && o.containsKey("pics")) {
			JSONArray pics = pics(o.getString("pics"), null);
			if (!pics.isEmpty()) {
				JSONObject p = pics.getJSONObject(0);
				o.put("thumbURL", p.get("thumb-b"));
				o.put("thumb-l", p.get("org"));
				o.put("width", p.get("width"));
				o.put("height", p.get("height"));
			}
		}
		store.add(r.kind, o);
		long id = store.id(r.kind, o);
		if (r.has("notify")) {
			// notify=field:noteType:title tells the parent's owner and the user in field (the one
			// answered), once each, with the parent's and the new object's ids in info
			String[] n = r.get("notify").split(":", 3);
			Set<Long> to = new LinkedHashSet<Long>();
			to.add(parent.getLongValue("uID"));
			to.add(o.getLongValue(n[0]));
			for (long uid : to) {
				JSONObject info = new JSONObject(true);
				info.put(store.idKey(pk[0]), store.id(pk[0], parent));
				info.put(store.idKey(r.kind), id);
				notifyUser(c, uid, Integer.parseInt(n[1]), n[2], o.get("content"), info);
			}
		}
		if (r.has("feed")) {
			feed(Integer.parseInt(r.get("feed")), c.me(), r.kind, o);
		}
		if (r.has("stream")) {
			String[] st = (r.get("stream") + ":content").split(":");
			JSONObject s = new JSONObject(true);
			s.put("type", Integer.parseInt(st[0]));
			s.put("sourceId", id);
			s.put("title", o.get("title"));
			s.put("info", o.get(st[1]));
			s.put("pics", o.get("pics"));
			s.put("thumbURL", o.get("thumbURL"));
			s.put("uID", c.me());
			store.add("stream", s);
		}
		JSONObject out = ok();
		out.put(store.idKey(r.kind), id);
		out.put("content", r.has("done") ? r.get("done") : "发布成功");
		return out;
	}

	/** A home-feed entry (FeedBean): who did what (type) to which question/answer/product. */
	void feed(int type, long uid, String kind, JSONObject target) {
		JSONObject f = new JSONObject(true);
		f.put("type", type);
		f.put("uID", uid);
		f.put(store.idKey(kind), store.id(kind, target));
		if (target.containsKey("questionId")) {
			f.put("questionId", target.get("questionId"));
		}
		if (kind.equals("product")) {
			f.put("categoryId", target.get("categoryId"));
		}
		store.add("feed", f);
	}

	/** Posted params minus the common and empty ones, numbers as numbers, renamed as the route says. */
	JSONObject fromParams(Route r, Call c) {
		Map<String, String> rename = pairs(r.get("rename"), ":");
		JSONObject o = new JSONObject(true);
		for (Map.Entry<String, String> e : c.p.entrySet()) {
			if (!COMMON.contains(e.getKey()) && !e.getValue().isEmpty()) {
				String k = rename.containsKey(e.getKey()) ? rename.get(e.getKey()) : e.getKey();
				o.put(k, value(e.getValue()));
			}
		}
		return o;
	}

	static Object value(String v) {
		if (v.matches("-?[1-9]\\d{0,17}|0")) {
			return Long.valueOf(v);
		}
		return v;
	}

	static void constants(JSONObject o, String set, boolean overwrite) {
		for (Map.Entry<String, String> e : pairs(set, ":").entrySet()) {
			if (overwrite || !o.containsKey(e.getKey())) {
				o.put(e.getKey(), value(e.getValue()));
			}
		}
	}

	/** Whether dotted number a is above b: "2.0" is above "1", "1.0" is not. */
	static boolean newer(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
			if (d != 0) {
				return d > 0;
			}
		}
		return false;
	}

	/** "a:b,c:d" -> {a=b, c=d}. */
	static Map<String, String> pairs(String spec, String sep) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		if (spec != null && !spec.isEmpty()) {
			for (String s : spec.split(",")) {
				int i = s.indexOf(sep);
				m.put(s.substring(0, i), s.substring(i + sep.length()));
			}
		}
		return m;
	}

	JSONObject need(String kind, long id) {
		JSONObject o = store.get(kind, id);
		if (o == null) {
			throw new Fail(1, "内容不存在");
		}
		return o;
	}

	// ---- list: filter, sort, page -------------------------------------------------------------

	JSONObject list(Route r, Call c) {
		List<JSONObject> items = select(r, c, r.kind, store.all(r.kind));
		JSONObject out = ok();
		page(c, r.kind, items, r.get("list"), out);
		if (r.has("top")) {
			String[] t = r.get("top").split(":");
			JSONArray top = new JSONArray();
			for (JSONObject o : items) {
				if (o.getBooleanValue(t[1])) {
					top.add(render(r.kind, o, c, 0));
				}
			}
			out.put(t[0], top);
		}
		if (r.has("also")) {
			String[] a = r.get("also").split(":");
			out.put(a[0], renderAll(a[1], newestFirst(a[1], store.all(a[1])), c));
		}
		if (r.has("pick")) {
			String[] p = r.get("pick").split(":");
			JSONObject o = store.get(p[1], c.l(p[2]));
			out.put(p[0], o == null ? null : render(p[1], o, c, 0));
		}
		return out;
	}

	/** The items of a kind that the route's filters and the request's params select, in order. */
	List<JSONObject> select(Route r, Call c, String kind, List<JSONObject> all) {
		long uid = 0;
		if (r.has("user")) {
			uid = c.l(r.get("user")) > 0 ? c.l(r.get("user")) : c.me();
		}
		String mine = r.has("mine") ? (r.get("mine").isEmpty() ? "uID" : r.get("mine")) : null;
		Set<String> in = null;
		if (r.has("inrel")) {
			String[] ir = r.get("inrel").split(":");
			in = new HashSet<String>();
			for (Long id : store.related(ir[0] + ":" + ir[1], c.me(), false)) {
				in.add(String.valueOf(id));
			}
		}
		Set<Long> named = null;
		if (r.has("has")) {
			String[] h = r.get("has").split(":");
			named = new HashSet<Long>();
			for (JSONObject o : store.all(h[0])) {
				named.add(o.getLongValue(h[1]));
			}
		}
		String word = r.has("search") ? c.s(r.get("search")) : null;
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (JSONObject o : all) {
			if (r.has("user") && (uid == 0 || o.getLongValue("uID") != uid)
					|| mine != null && o.getLongValue(mine) != c.me()
					|| in != null && !in.contains(o.getString(r.get("inrel").split(":")[2]))
					|| word != null && !matches(o, word)
					|| named != null && !named.contains(store.id(kind, o))
					|| !filters(r, c, o)) {
				continue;
			}
			if (r.has("chat")) {
				long other = c.l(r.get("chat"));
				boolean out = o.getLongValue("fromUID") == c.me() && o.getLongValue("toUID") == other;
				boolean inc = o.getLongValue("fromUID") == other && o.getLongValue("toUID") == c.me();
				if (!out && !inc || r.has("after") && store.id(kind, o) <= c.l(r.get("after"))) {
					continue;
				}
				if (inc && o.getIntValue("isNew") != 0) {
					o.put("isNew", 0);
					store.touch();
				}
			}
			l.add(o);
		}
		l = newestFirst(kind, l);
		if (asc(r, c)) {
			Collections.reverse(l);
		}
		if (r.has("sort")) {
			String[] s = r.get("sort").split(":", 2);
			final String field = pairs(s[1], "=").get(c.s(s[0]) == null ? "0" : c.s(s[0]));
			if (field != null) {
				final int sign = field.startsWith("-") ? -1 : 1;
				final String[] f = field.replace("-", "").split("\\|");
				Collections.sort(l, (a, b) -> sign * Double.compare(first(a, f), first(b, f)));
			}
		}
		if (r.has("near") && c.s("latitude") != null && c.s("longitude") != null) {
			final double lat = Double.parseDouble(c.s("latitude"));
			final double lng = Double.parseDouble(c.s("longitude"));
			List<JSONObject> near = new ArrayList<JSONObject>();
			for (JSONObject o : l) {
				JSONObject copy = new JSONObject(true);
				copy.putAll(o);
				if (o.containsKey("latitude") && o.containsKey("longitude")) {
					copy.put("distance", (int) distance(lat, lng, o.getDoubleValue("latitude"),
							o.getDoubleValue("longitude")));
				}
				near.add(copy);
			}
			l = near;
			String[] n = r.get("near").split(":");
			if (n[1].equals(c.s(n[0]))) {
				Comparator<JSONObject> d = Comparator.comparingInt(
						o -> o.containsKey("distance") ? o.getIntValue("distance") : Integer.MAX_VALUE);
				Collections.sort(l, d);
			}
		}
		return l;
	}

	/** filter=field|field:param,... (param absent, 0, negative or 全部: no filter) and where=field:value,... */
	static boolean filters(Route r, Call c, JSONObject o) {
		for (Map.Entry<String, String> f : pairs(r.get("filter"), ":").entrySet()) {
			String v = c.s(f.getValue());
			// The app asks for everything with no value, 0, a negative id or the label 全部.
			if (v == null || v.equals("0") || v.startsWith("-") || v.equals("全部")) {
				continue;
			}
			boolean any = false;
			for (String field : f.getKey().split("\\|")) {
				any |= v.equals(o.getString(field));
			}
			if (!any) {
				return false;
			}
		}
		for (Map.Entry<String, String> w : pairs(r.get("where"), ":").entrySet()) {
			if (!w.getValue().equals(o.getString(w.getKey()))) {
				return false;
			}
		}
		return true;
	}

	/** The value of the first of the fields the object has (0 when none). */
	static double first(JSONObject o, String[] fields) {
		for (String f : fields) {
			if (o.containsKey(f)) {
				return o.getDoubleValue(f);
			}
		}
		return 0;
	}

	/** asc (always oldest first) or asc=param:value|value (oldest first when the param has one of them). */
	static boolean asc(Route r, Call c) {
		if (!r.has("asc")) {
			return false;
		}
		String[] a = r.get("asc").split(":");
		return a.length < 2 || java.util.Arrays.asList(a[1].split("\\|"))
				.contains(c.p.containsKey(a[0]) ? c.p.get(a[0]) : "0");
	}

	static boolean matches(JSONObject o, String word) {
		for (String f : TEXT) {
			String v = o.getString(f);
			if (v != null && v.toLowerCase().contains(word.toLowerCase())) {
				return true;
			}
		}
		return false;
	}

	List<JSONObject> newestFirst(final String kind, List<JSONObject> l) {
		List<JSONObject> s = new ArrayList<JSONObject>(l);
		Collections.sort(s, (a, b) -> Long.compare(store.id(kind, b), store.id(kind, a)));
		return s;
	}

	static double distance(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	/**
	 * One page of the items into out: pre (page size, default 20), mark (0 first; else go on
	 * after the item with that id), page (1-based offset when no mark), preMark (only items newer
	 * than it). The returned mark is the last id while more remain, else 0.
	 */
	void page(Call c, String kind, List<JSONObject> items, String listKey, JSONObject out) {
		int pre = c.pre();
		long mark = c.l("mark");
		if (c.l("preMark") > 0) {
			List<JSONObject> newer = new ArrayList<JSONObject>();
			for (JSONObject o : items) {
				if (store.id(kind, o) > c.l("preMark")) {
					newer.add(o);
				}
			}
			items = newer;
		}
		int start = 0;
		if (mark > 0) {
			start = -1;
			for (int i = 0; i < items.size() && start < 0; i++) {
				if (store.id(kind, items.get(i)) == mark) {
					start = i + 1;
				}
			}
			if (start < 0) {
				start = items.size();
				// the item is gone: newest-first lists go on below its id, oldest-first above it
				boolean up = items.size() > 1
						&& store.id(kind, items.get(0)) < store.id(kind, items.get(items.size() - 1));
				for (int i = 0; i < items.size(); i++) {
					long id = store.id(kind, items.get(i));
					if (up ? id > mark : id < mark) {
						start = i;
						break;
					}
				}
			}
		} else if (c.l("page") > 1) {
			start = (int) Math.min(items.size(), (c.l("page") - 1) * pre);
		}
		int end = Math.min(items.size(), start + pre);
		out.put(listKey, renderAll(kind, items.subList(start, end), c));
		out.put("pre", pre);
		out.put("page", start / pre + 1);
		out.put("mark", end < items.size() && end > start ? store.id(kind, items.get(end - 1)) : 0);
		out.put("hasMore", end < items.size());
		out.put("totalNumber", items.size());
		out.put("timeStamp", System.currentTimeMillis());
	}

	// ---- detail: one object by id, with its children -----------------------------------------

	JSONObject detail(Route r, Call c) {
		JSONObject out = ok();
		constants(out, r.get("set"), true);
		JSONObject o;
		if (r.has("first")) {
			List<JSONObject> all = newestFirst(r.kind, store.all(r.kind));
			// newer=field:param keeps those whose field (a dotted number) is above the param's
			if (r.has("newer")) {
				String[] n = r.get("newer").split(":");
				all.removeIf(x -> !newer(x.getString(n[0]), String.valueOf(c.l(n[1]))));
			}
			if (all.isEmpty()) {
				return out;
			}
			o = all.get(0);
		} else {
			o = need(r.kind, c.l(r.has("id") ? r.get("id") : store.idKey(r.kind)));
		}
		long id = store.id(r.kind, o);
		if (r.has("mine") && o.getLongValue("uID") != c.me()) {
			throw new Fail(4, "没有权限查看");
		}
		String views = r.has("views") ? r.get("views") : "viewNum";
		if (o.containsKey(views)) {
			o.put(views, o.getIntValue(views) + 1);
			store.touch();
		}
		JSONObject shown = render(r.kind, o, c, 0);
		for (Map.Entry<String, String> a : pairs(r.get("alias"), ":").entrySet()) {
			shown.put(a.getValue(), shown.get(a.getKey()));
		}
		if (r.has("shareinfo")) {
			String[] sh = r.get("shareinfo").split(":");
			JSONObject share = new JSONObject(true);
			share.put("url", shareUrl(r, c, id));
			share.put("content", shown.get(sh[1]));
			shown.put(sh[0], share);
		}
		if (r.has("embed")) {
			String[] e = r.get("embed").split(":");
			List<JSONObject> l = new ArrayList<JSONObject>();
			for (JSONObject x : store.all(e[1])) {
				if (x.getLongValue(e[2]) == id) {
					l.add(x);
				}
			}
			shown.put(e[0], renderAll(e[1], l, c));
		}
		if (r.has("wrap")) {
			out.put(r.get("wrap"), shown);
		} else {
			out.putAll(shown);
		}
		for (Map.Entry<String, String> a : pairs(r.get("lift"), ":").entrySet()) {
			out.put(a.getKey(), shown.get(a.getValue()));
		}
		if (r.has("share")) {
			out.put(r.get("share"), shareUrl(r, c, id));
		}
		if (r.has("named")) {
			String[] n = r.get("named").split(":");
			page(c, n[0], matching(n[0], o.getString(n[2])), n[1], out);
		}
		for (Map.Entry<String, String> a : pairs(r.get("rels"), ":").entrySet()) {
			out.put(a.getKey(), store.related(a.getValue(), id, false).size());
		}
		if (r.has("children")) {
			String[] ch = r.get("children").split(":");
			List<JSONObject> l = new ArrayList<JSONObject>();
			String[] owner = r.has("ownerOnly") ? r.get("ownerOnly").split(":") : null;
			boolean ownerOnly = owner != null && owner[1].equals(c.s(owner[0]));
			for (JSONObject x : newestFirst(ch[0], store.all(ch[0]))) {
				if (x.getLongValue(ch[2]) == id
						&& (!ownerOnly || x.getLongValue("uID") == o.getLongValue("uID"))) {
					l.add(x);
				}
			}
			if (asc(r, c)) {
				Collections.reverse(l);
			}
			if (r.has("lead") && c.l(r.get("lead")) > 0 && c.l("mark") == 0) {
				// the answer asked for comes first
				for (int i = 0; i < l.size(); i++) {
					if (store.id(ch[0], l.get(i)) == c.l(r.get("lead"))) {
						l.add(0, l.remove(i));
					}
				}
			}
			if (r.has("at") && c.l(r.get("at")) > 0 && c.l("mark") == 0) {
				for (int i = 0; i < l.size(); i++) {
					if (store.id(ch[0], l.get(i)) == c.l(r.get("at"))) {
						c.p.put("page", String.valueOf(i / c.pre() + 1));
					}
				}
			}
			page(c, ch[0], l, ch[1], out);
		}
		if (r.has("related")) {
			// products named in the object's text; alike: the others of its kind whose text names
			// one of them or a search keyword the object's text has
			String[] rel = r.get("related").split(":");
			String text = o.getString("title") + " " + o.getString("content");
			List<JSONObject> l = new ArrayList<JSONObject>();
			Set<String> words = new HashSet<String>();
			for (JSONObject x : store.all(rel[0])) {
				if (x.getString("name") != null && text.contains(x.getString("name"))) {
					l.add(x);
					words.add(x.getString("name"));
				}
			}
			(rel.length > 2 ? shown : out).put(rel[1], renderAll(rel[0], l, c));
			if (r.has("alike")) {
				for (JSONObject k : store.all("keyword")) {
					if (text.contains(k.getString("keyword"))) {
						words.add(k.getString("keyword"));
					}
				}
				List<JSONObject> alike = new ArrayList<JSONObject>();
				for (JSONObject x : newestFirst(r.kind, store.all(r.kind))) {
					String t = x.getString("title") + " " + x.getString("content");
					if (x != o && words.stream().anyMatch(t::contains)) {
						alike.add(x);
					}
				}
				out.put(r.get("alike"), renderAll(r.kind, alike, c));
			}
		}
		for (Map.Entry<String, String> a : pairs(r.get("only"), ":").entrySet()) {
			if (c.l(a.getKey()) != 1) {
				for (String k : a.getValue().split("\\|")) {
					out.remove(k);
				}
			}
		}
		return out;
	}

	/** The link of this detail on this server, for a share of it. */
	String shareUrl(Route r, Call c, long id) {
		return c.base + r.path + "?" + store.idKey(r.kind) + "=" + id;
	}

	// ---- update and delete --------------------------------------------------------------------

	JSONObject update(Route r, Call c) {
		List<JSONObject> targets = new ArrayList<JSONObject>();
		String owner = r.has("mine") && !r.get("mine").isEmpty() ? r.get("mine") : "uID";
		if (r.has("self")) {
			targets.add(c.user);
		} else if (r.has("all") && c.l(r.get("all")) == 1) {
			for (JSONObject o : store.all(r.kind)) {
				if (o.getLongValue(owner) == c.me() && filters(r, c, o)) {
					targets.add(o);
				}
			}
		} else {
			JSONObject o = need(r.kind, c.l(store.idKey(r.kind)));
			if (o.getLongValue(owner) != c.me()) {
				throw new Fail(4, "没有权限修改");
			}
			targets.add(o);
		}
		for (JSONObject o : targets) {
			if (r.has("set")) {
				constants(o, r.get("set"), true);
			} else {
				JSONObject changes = fromParams(r, c);
				changes.remove(store.idKey(r.kind));
				o.putAll(changes);
			}
		}
		store.touch();
		JSONObject out = ok();
		out.put("content", "修改成功");
		if (r.kind.equals("user")) {
			out.put("userInfo", userInfo(c));
		}
		return out;
	}

	JSONObject delete(Route r, Call c) {
		JSONObject o = need(r.kind, c.l(store.idKey(r.kind)));
		String[] pk = r.has("parent") ? r.get("parent").split("\\.") : null;
		JSONObject parent = pk == null ? null : store.get(pk[0], o.getLongValue(store.idKey(pk[0])));
		if (o.getLongValue("uID") != c.me()
				&& !(r.has("byparent") && parent != null && parent.getLongValue("uID") == c.me())) {
			throw new Fail(4, "没有权限删除");
		}
		if (parent != null) {
			parent.put(pk[1], Math.max(0, parent.getIntValue(pk[1]) - 1));
		}
		long id = store.id(r.kind, o);
		store.remove(r.kind, id);
		// and the feed entries that show it
		for (JSONObject f : store.all("feed")) {
			if (f.getLongValue(store.idKey(r.kind)) == id) {
				store.remove("feed", store.id("feed", f));
			}
		}
		for (JSONObject s : store.all("stream")) {
			if (s.getLongValue("sourceId") == id) {
				store.remove("stream", store.id("stream", s));
			}
		}
		JSONObject out = ok();
		out.put("content", "删除成功");
		return out;
	}

	// ---- relations: a user likes / loves / follows a target -----------------------------------

	/** target=param [type=param] and typeValue=kind.counter (or *=kind.counter). */
	JSONObject relate(Route r, Call c, boolean on) {
		String type = r.has("type") ? c.s(r.get("type")) : "*";
		if (type == null && r.has("type")) {
			type = "0";
		}
		// also=type:type2,.. relates type2 as well (liking a product counts as using it)
		String also = pairs(r.get("also"), ":").get(type);
		if (on && also != null) {
			relate(r, c, also, true);
		}
		return relate(r, c, type, on);
	}

	JSONObject relate(Route r, Call c, String type, boolean on) {
		String spec = r.get(type);
		if (spec == null) {
			throw new Fail(5, "参数错误");
		}
		String[] kc = spec.split("\\.");
		JSONObject target = need(kc[0], c.l(r.get("target")));
		String rel = r.kind + (r.has("type") ? ":" + type : "");
		if (store.setRel(rel, c.me(), store.id(kc[0], target), on)) {
			target.put(kc[1], Math.max(0, target.getIntValue(kc[1]) + (on ? 1 : -1)));
			String feedType = pairs(r.get("feed"), ":").get(type);
			if (on && feedType != null) {
				feed(Integer.parseInt(feedType), c.me(), kc[0], target);
			}
			// notify=relType:noteType:title tells the target's owner, with the target's id in info
			String[] n = r.has("notify") ? r.get("notify").split(":", 3) : null;
			if (on && n != null && n[0].equals(type)) {
				JSONObject info = new JSONObject(true);
				info.put(store.idKey(kc[0]), store.id(kc[0], target));
				notifyUser(c, target.getLongValue("uID"), Integer.parseInt(n[1]), n[2], target.get("title"), info);
			}
		}
		JSONObject out = ok();
		out.put("content", "操作成功");
		return out;
	}

	/** A new notification (noteType, title, content, ids in info) from the acting user to uid, never to oneself. */
	void notifyUser(Call c, long uid, int noteType, String title, Object content, JSONObject info) {
		if (uid == 0 || uid == c.me()) {
			return;
		}
		JSONObject note = new JSONObject(true);
		note.put("toUID", uid);
		note.put("fromUID", c.me());
		note.put("type", noteType);
		note.put("title", title);
		note.put("content", content);
		note.put("info", info);
		note.put("isNew", 1);
		store.add("notification", note);
	}

	/** The reads of relations and counts: rellist, relids, relstatus, loves, count. */
	JSONObject relations(Route r, Call c) {
		JSONObject out = ok();
		long uid = r.has("user") && c.l(r.get("user")) > 0 ? c.l(r.get("user")) : c.me();
		if (r.op.equals("rellist")) {
			List<JSONObject> l = new ArrayList<JSONObject>();
			for (Long id : store.related(r.kind, uid, r.has("reverse"))) {
				JSONObject o = store.get(r.get("kind"), id);
				if (o != null) {
					l.add(o);
				}
			}
			page(c, r.get("kind"), l, r.get("list"), out);
		} else if (r.op.equals("collect")) {
			// the user's relations of the kind as entries {id, type, <target kind>: target}, newest
			// first; relType=entryType:targetKind
			List<JSONObject> l = new ArrayList<JSONObject>();
			for (Object x : store.rels()) {
				JSONObject rel = (JSONObject) x;
				String[] t = rel.getString("rel").split(":");
				String spec = t.length > 1 && t[0].equals(r.kind) && rel.getLongValue("from") == uid
						? r.get(t[1]) : null;
				JSONObject o = spec == null ? null : store.get(spec.split(":")[1], rel.getLongValue("to"));
				if (o != null) {
					JSONObject e = new JSONObject(true);
					e.put("id", rel.getLongValue("to"));
					e.put("type", Integer.parseInt(spec.split(":")[0]));
					e.put(spec.split(":")[1], render(spec.split(":")[1], o, c, 0));
					l.add(0, e);
				}
			}
			page(c, "collect", l, r.get("list"), out);
		} else if (r.op.equals("relids")) {
			for (Map.Entry<String, String> e : r.o.entrySet()) {
				String[] t = e.getValue().split(":");
				JSONArray a = new JSONArray();
				for (Long id : store.related(r.kind + ":" + t[0], uid, false)) {
					if (t.length > 1) {
						JSONObject x = new JSONObject();
						x.put(t[1], id);
						a.add(x);
					} else {
						a.add(id);
					}
				}
				out.put(e.getKey(), a);
			}
		} else if (r.op.equals("relstatus")) {
			out.put(r.get("out"), store.hasRel(r.kind + ":" + c.s(r.get("type")), uid,
					c.l(r.get("target"))));
		} else if (r.op.equals("loves")) {
			String type = c.s("type");
			for (Map.Entry<String, String> e : r.o.entrySet()) {
				if (e.getKey().equals("user") || type != null && !type.equals("ALL")
						&& !type.equals(e.getKey())) {
					continue;
				}
				String[] kl = e.getValue().split(":");
				List<JSONObject> l = new ArrayList<JSONObject>();
				for (Long id : store.related(r.kind + ":" + e.getKey(), uid, false)) {
					JSONObject o = store.get(kl[0], id);
					if (o != null) {
						l.add(o);
					}
				}
				JSONArray a = renderAll(kl[0], l, c);
				for (Object x : a) {
					((JSONObject) x).put("loveType", e.getKey());
				}
				out.put(kl[1], a);
				if (e.getKey().equals(type) || (type == null || type.equals("ALL")) && e.getKey().equals("W")) {
					out.put("list", a);
				}
			}
			out.put("type", type == null ? "ALL" : type);
		} else {
			for (Map.Entry<String, String> e : r.o.entrySet()) {
				if (e.getKey().equals("user") || e.getKey().equals("mine") || e.getKey().equals("where")) {
					continue;
				}
				// key=kind, or key=kind:field:value for those of the kind with that value
				String[] k = e.getValue().split(":");
				int n = 0;
				for (JSONObject o : store.all(k[0])) {
					if (o.getLongValue(r.has("mine") ? r.get("mine") : "uID") == uid
							&& filters(r, c, o) && (k.length < 3 || k[2].equals(o.getString(k[1])))) {
						n++;
					}
				}
				out.put(e.getKey(), n);
			}
		}
		return out;
	}

	// ---- the shop: cart, orders, wallet and coupons --------------------------------------------

	/** Order status names by OrderBean.OrderStatus code (NO_PAY 0 .. INVALID 5). */
	static final String[] ORDER_STATUS = {"待付款", "付款中", "待发货", "已发货", "已完成", "已失效"};

	/** The acting user's objects of a kind, newest first. */
	List<JSONObject> mine(String kind, Call c) {
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (JSONObject o : newestFirst(kind, store.all(kind))) {
			if (o.getLongValue("uID") == c.me()) {
				l.add(o);
			}
		}
		return l;
	}

	/** A product on sale: its goods and the goods' product exist and the product is not stopped. */
	JSONObject product(JSONObject goods) {
		JSONObject p = goods == null ? null : store.get("product", goods.getLongValue("product_id"));
		return p == null || p.getIntValue("isStop") == 1 ? null : p;
	}

	/**
	 * The acting user's cart, items {cartItemId, goodsId, product_id, num}: set replaces it by
	 * cartJson [{goodsId, num}], out=key answers the number of goods, else the valid and invalid
	 * items.
	 */
	JSONObject cart(Route r, Call c) {
		JSONObject out = ok();
		List<JSONObject> items = mine("cart", c);
		if (r.has("set")) {
			Map<Long, Integer> nums = new LinkedHashMap<Long, Integer>();
			for (Object x : JSONArray.parseArray(c.s("cartJson") == null ? "[]" : c.s("cartJson"))) {
				nums.put(((JSONObject) x).getLongValue("goodsId"), ((JSONObject) x).getIntValue("num"));
			}
			for (JSONObject o : items) {
				Integer n = nums.remove(o.getLongValue("goodsId"));
				if (n == null || n <= 0) {
					store.remove("cart", store.id("cart", o));
				} else {
					o.put("num", n);
				}
			}
			for (Map.Entry<Long, Integer> e : nums.entrySet()) {
				JSONObject g = store.get("goods", e.getKey());
				if (g != null && e.getValue() > 0) {
					JSONObject o = new JSONObject(true);
					o.put("uID", c.me());
					o.put("goodsId", e.getKey());
					o.put("product_id", g.get("product_id"));
					o.put("num", e.getValue());
					store.add("cart", o);
				}
			}
			store.touch();
		} else if (r.has("out")) {
			int n = 0;
			for (JSONObject o : items) {
				n += o.getIntValue("num");
			}
			out.put(r.get("out"), n);
		} else {
			List<JSONObject> valid = new ArrayList<JSONObject>(), invalid = new ArrayList<JSONObject>();
			for (JSONObject o : items) {
				(product(store.get("goods", o.getLongValue("goodsId"))) != null ? valid : invalid).add(o);
			}
			out.put("validCartItemList", renderAll("cart", valid, c));
			out.put("invalidCartItemList", renderAll("cart", invalid, c));
		}
		return out;
	}

	/**
	 * submit: cartInfos [{goodsId, num}] with the address and couponId (optional) become an order
	 * (NO_PAY) at the goods' prices, with shipping from the transport settings and the coupon used
	 * up; the address is stored, and the ordered goods leave the cart. Else the order orderId (or
	 * the newest with addressId) is fetched, and operation 1 or an orderType pays it: only what
	 * the wallet (walletFee / coin, at most the user's change) covers in full is paid here; the
	 * pay services (payMethod / payType 1 wechat, 2 alipay, 3 huifubao) are outside this server,
	 * so an order they would pay stays unpaid.
	 */
	JSONObject order(Route r, Call c) {
		JSONObject out = ok();
		if (r.has("submit")) {
			float sum = 0;
			int num = 0;
			JSONArray lines = new JSONArray();
			Set<Long> ordered = new HashSet<Long>();
			for (Object x : JSONArray.parseArray(c.s("cartInfos") == null ? "[]" : c.s("cartInfos"))) {
				JSONObject g = store.get("goods", ((JSONObject) x).getLongValue("goodsId"));
				int n = ((JSONObject) x).getIntValue("num");
				JSONObject p = product(g);
				if (p == null || n <= 0) {
					throw new Fail(8, "商品已失效，请返回购物车重新选择");
				}
				JSONObject info = new JSONObject(true);
				info.put("salePrice", g.getFloatValue("goodsPrice"));
				JSONObject line = new JSONObject(true);
				line.put("goodsId", store.id("goods", g));
				line.put("num", n);
				line.put("marketTitle", p.getString("name") + " " + g.getString("size") + " ×" + n);
				line.put("info", info);
				lines.add(line);
				sum += g.getFloatValue("goodsPrice") * n;
				num += n;
				ordered.add(store.id("goods", g));
			}
			if (lines.isEmpty()) {
				throw new Fail(8, "请选择商品");
			}
			List<JSONObject> ts = newestFirst("transport", store.all("transport"));
			int fee = ts.isEmpty() || sum >= ts.get(0).getFloatValue("transportation_free_limit") ? 0
					: ts.get(0).getIntValue("transportation_expenses");
			int couponFee = 0;
			if (c.l("couponId") > 0) {
				JSONObject cp = need("coupon", c.l("couponId"));
				if (cp.getLongValue("uID") != c.me() || cp.getIntValue("status") != 0
						|| sum <= cp.getIntValue("minPayFee")) {
					throw new Fail(9, "现金券不可用");
				}
				cp.put("status", 1);
				couponFee = cp.getIntValue("fee");
			}
			JSONObject a = new JSONObject(true);
			a.put("uID", c.me());
			StringBuilder where = new StringBuilder();
			String[] fs = {"name", "phone", "province", "city", "district", "address"};
			for (int i = 0; i < fs.length; i++) {
				a.put(fs[i], c.s(fs[i]));
				where.append(i < 2 || c.s(fs[i]) == null ? "" : c.s(fs[i]));
			}
			store.add("address", a);
			JSONObject o = new JSONObject(true);
			o.put("uID", c.me());
			o.put("addressId", store.id("address", a));
			o.put("status", 0);
			o.put("statusInString", ORDER_STATUS[0]);
			o.put("returnStatus", 0);
			o.put("canRefund", 0);
			o.put("userName", c.s("name"));
			o.put("mobile", c.s("phone"));
			o.put("address", where.toString());
			o.put("customerRemark", c.s("remark"));
			o.put("goodsNum", num);
			o.put("goodsList", lines);
			o.put("transportFee", fee);
			o.put("cashCouponFee", couponFee);
			o.put("totalFee", Math.max(0, sum + fee - couponFee));
			store.add("order", o);
			for (JSONObject i : mine("cart", c)) {
				if (ordered.contains(i.getLongValue("goodsId"))) {
					store.remove("cart", store.id("cart", i));
				}
			}
			out.put("orderId", store.id("order", o));
			out.put("addressId", store.id("address", a));
			out.put("coin", Math.min(c.user.getFloatValue("change"), o.getFloatValue("totalFee")));
			out.put("infoList", new JSONArray());
			return out;
		}
		JSONObject o = null;
		for (JSONObject x : mine("order", c)) {
			if (o == null && (c.l("orderId") > 0 ? store.id("order", x) == c.l("orderId")
					: x.getLongValue("addressId") == c.l("addressId"))) {
				o = x;
			}
		}
		if (o == null) {
			throw new Fail(1, "订单不存在");
		}
		if (c.l("operation") == 1 || c.s("orderType") != null) {
			String w = c.s("walletFee") != null ? c.s("walletFee") : c.s("coin");
			float wallet = Math.min(w == null ? 0 : Float.parseFloat(w), c.user.getFloatValue("change"));
			boolean full = o.getIntValue("status") == 0 && wallet >= o.getFloatValue("totalFee");
			out.put("walletFullPay", full ? 1 : 0);
			out.put("content", o.getIntValue("status") != 0 ? "订单" + o.getString("statusInString")
					: full ? "支付成功" : "订单待支付：本地服务器不接入第三方支付");
			if (full) {
				c.user.put("change", c.user.getFloatValue("change") - o.getFloatValue("totalFee"));
				o.put("status", 2);
				o.put("statusInString", ORDER_STATUS[2]);
				store.touch();
			}
		}
		out.put("productOrder", render("order", o, c, 0));
		return out;
	}

	/**
	 * exchange: a valid exchangeCode, once per user, becomes the user's coupons; change: the
	 * user's wallet and last order address.
	 */
	JSONObject wallet(Route r, Call c) {
		JSONObject out = ok();
		if (r.op.equals("change")) {
			out.put("change", c.user.getFloatValue("change"));
			List<JSONObject> as = mine("address", c);
			for (String f : new String[] {"name", "phone", "province", "city", "district", "address"}) {
				out.put(f, as.isEmpty() ? null : as.get(0).get(f));
			}
			return out;
		}
		JSONObject code = null;
		for (JSONObject x : store.all("exchangeCode")) {
			if (x.getString("code").equals(c.s("exchangeCode"))) {
				code = x;
			}
		}
		if (code == null) {
			throw new Fail(10, "兑换码无效");
		}
		if (!store.setRel("exchange", c.me(), store.id("exchangeCode", code), true)) {
			throw new Fail(11, "兑换码已使用过了");
		}
		JSONArray got = new JSONArray();
		for (Object x : code.getJSONArray("coupons")) {
			JSONObject cp = new JSONObject(true);
			cp.putAll((JSONObject) x);
			cp.put("uID", c.me());
			cp.put("status", 0);
			store.add(r.kind, cp);
			got.add(render(r.kind, cp, c, 0));
		}
		out.put("cashCoupons", got);
		out.put("content", "兑换成功");
		return out;
	}

	// ---- uploads ------------------------------------------------------------------------------

	/** Saves each file part as files/<picID>.jpg; avatar also makes it the user's avatar. */
	JSONObject upload(Route r, Call c) throws IOException {
		if (c.files.isEmpty()) {
			throw new Fail(6, "请选择图片");
		}
		JSONArray pics = new JSONArray();
		JSONObject last = null;
		for (byte[] data : c.files) {
			JSONObject pic = new JSONObject(true);
			pic.put("uID", c.me());
			pic.put("loveNum", 0);
			store.add("pic", pic);
			String name = store.id("pic", pic) + ".jpg";
			filesDir.mkdirs();
			File f = new File(filesDir, name);
			Files.write(f.toPath(), data);
			pic.put("org", "/files/" + name);
			pic.put("thumb-s", "/files/" + name);
			pic.put("thumb-b", "/files/" + name);
			BufferedImage img = null;
			try {
				img = ImageIO.read(f);
			} catch (IOException e) {
				// not an image the JDK reads: no size
			}
			pic.put("width", img == null ? 0 : img.getWidth());
			pic.put("height", img == null ? 0 : img.getHeight());
			pics.add(render("pic", pic, c, 9));
			last = pic;
		}
		JSONObject out = ok();
		if (r.op.equals("avatar")) {
			c.user.put("avatarURL", last.get("thumb-s"));
			c.user.put("orgAvatarURL", last.get("org"));
			store.touch();
			out.put("userInfo", userInfo(c));
		} else {
			out.put("pics", pics);
		}
		return out;
	}

	// ---- sessions and accounts ----------------------------------------------------------------

	JSONObject auth(Route r, Call c) {
		JSONObject out = ok();
		if (r.op.equals("checkauth")) {
			if (c.user == null) {
				throw new Fail(9999, "登录已失效，请重新登录");
			}
		} else if (r.op.equals("me")) {
			if (c.badKey) {
				throw new Fail(9999, "登录已失效，请重新登录");
			}
			// Without a session: nobody, as the app stores it after a logout.
			out.put("userInfo", c.user != null ? userInfo(c) : JSON.parseObject("{\"uID\":0,\"userName\":\"\",\"skinType\":-1,\"ages\":\"\"}"));
		} else if (r.op.equals("token")) {
			if (c.s("mobile") == null) {
				throw new Fail(5, "请输入手机号");
			}
			store.map("tokens").put(c.s("mobile"), AUTH_CODE);
			store.touch();
		} else if (r.op.equals("valid")) {
			String code = store.map("tokens").getString(String.valueOf(c.s("mobile")));
			if (code == null || !code.equals(c.s("token"))) {
				throw new Fail(3, "验证码错误");
			}
			store.map("tokens").remove(c.s("mobile"));
			String ticket = UUID.randomUUID().toString().replace("-", "");
			JSONObject t = new JSONObject();
			t.put("mobile", c.s("mobile"));
			t.put("role", r.has("role") ? Integer.parseInt(r.get("role")) : 0);
			store.map("tickets").put(ticket, t);
			store.touch();
			out.put("info", ticket);
		} else if (r.op.equals("setpwd")) {
			JSONObject t = (JSONObject) store.map("tickets").remove(String.valueOf(c.s("token")));
			if (t == null || c.s("password") == null) {
				throw new Fail(3, "验证已过期，请重新获取验证码");
			}
			JSONObject u = find("_login", t.getString("mobile"));
			if (u == null) {
				u = newUser(t.getString("mobile"), null);
				u.put("_login", t.getString("mobile"));
				u.put("role", t.getIntValue("role"));
			}
			u.put("_pwd", c.s("password"));
			store.touch();
		} else if (r.op.equals("register")) {
			// the phone's code checked; mode (RegisterMode) 2 binds the phone to the signed-in
			// user, 1 registers it and 3 resets its password, both signing in
			String phone = c.s("phone");
			String code = phone == null ? null : store.map("tokens").getString(phone);
			if (code == null || !code.equals(c.s("token"))) {
				throw new Fail(3, "验证码错误");
			}
			JSONObject u = find("_login", phone);
			if ("1".equals(c.s("mode")) && u != null) {
				throw new Fail(8, "该手机号已注册");
			}
			if ("3".equals(c.s("mode")) && u == null) {
				throw new Fail(8, "该手机号还未注册");
			}
			if ("2".equals(c.s("mode"))) {
				if (c.user == null) {
					throw new Fail(9999, "请先登录");
				}
				if (u != null && u != c.user) {
					throw new Fail(7, "该手机号已绑定其他账号");
				}
				c.user.put("_login", phone);
				c.user.put("contactPhone", phone);
			} else {
				if (u == null) {
					u = newUser(phone, null);
					u.put("_login", phone);
				}
				u.put("_pwd", c.s("password"));
				signIn(c, u);
			}
			store.map("tokens").remove(phone);
			store.touch();
			out.put("userInfo", userInfo(c));
		} else {
			out.put("userInfo", userInfo(login(c)));
		}
		return out;
	}

	/** checkLogin.do: finds the user (a third-party login creates theirs) and issues a session key. */
	Call login(Call c) {
		JSONObject u;
		if (c.s("SID") != null || c.s("TID") != null || c.s("weixinCode") != null) {
			String field = c.s("SID") != null ? "sina_id" : c.s("TID") != null ? "tencent_id" : "_weixin";
			String id = c.s("SID") != null ? c.s("SID") : c.s("TID") != null ? c.s("TID") : c.s("weixinCode");
			u = find(field, id);
			if (u == null) {
				u = newUser(c.s("nick"), c.s("avatarURL"));
				u.put(field, id);
			}
		} else if (c.s("userName") != null && c.s("pwd") != null) {
			u = find("_login", c.s("userName"));
			if (u == null || !c.s("pwd").equals(u.getString("_pwd"))) {
				throw new Fail(2, "用户名或密码错误");
			}
		} else {
			throw new Fail(5, "请输入用户名和密码");
		}
		if (c.s("androidAlias") != null) {
			u.put("_alias", c.s("androidAlias"));
		}
		return signIn(c, u);
	}

	/** Issues a session key for the user. */
	Call signIn(Call c, JSONObject u) {
		String key = UUID.randomUUID().toString().replace("-", "");
		store.map("sessions").put(key, u.getLongValue("uID"));
		store.touch();
		c.user = u;
		c.key = key;
		return c;
	}

	JSONObject find(String field, String value) {
		for (JSONObject u : store.all("user")) {
			if (value != null && value.equals(u.getString(field))) {
				return u;
			}
		}
		return null;
	}

	JSONObject newUser(String name, String avatar) {
		JSONObject u = new JSONObject(true);
		u.put("role", 0);
		u.put("level", 1);
		u.put("experience", 0);
		u.put("credit", 0);
		u.put("avatarURL", avatar);
		u.put("orgAvatarURL", avatar);
		store.add("user", u);
		u.put("userName", name != null ? name : "用户" + u.getLongValue("uID"));
		return u;
	}

	/** The acting user as a full UserDetailInfoBean, with the session key and live counts. */
	JSONObject userInfo(Call c) {
		long me = c.me();
		JSONObject u = render("user", c.user, c, 0);
		u.put("sessionKey", c.key);
		u.put("expirationDate", System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
		u.put("attentionNum", store.related("follow", me, false).size());
		u.put("followerNum", store.related("follow", me, true).size());
		u.put("favoritePostNum", store.related("love:T", me, false).size());
		int notes = 0, pms = 0;
		for (JSONObject n : store.all("notification")) {
			notes += n.getLongValue("toUID") == me && n.getIntValue("isNew") == 1 ? 1 : 0;
		}
		for (JSONObject m : store.all("pm")) {
			pms += m.getLongValue("toUID") == me && m.getIntValue("isNew") == 1 ? 1 : 0;
		}
		u.put("notificationNum", notes);
		u.put("privateMessageNum", pms);
		return u;
	}

	// ---- the rest: search, words, latest, raw, sessions, circles, signup ----------------------

	Object misc(Route r, Call c) {
		JSONObject out = ok();
		if (r.op.equals("raw")) {
			return renderAll(r.kind, store.all(r.kind), c);
		} else if (r.op.equals("search")) {
			// type 0 all (questions paged, products and brands on the first page), 1 products, 2 questions
			String word = c.s("keyword") == null ? "" : c.s("keyword");
			List<JSONObject> products = matching("product", word), questions = matching("question", word);
			if (c.l("type") == 1) {
				page(c, "product", products, "productList", out);
			} else {
				page(c, "question", questions, "questionList", out);
				if (c.l("type") == 0 && c.l("mark") == 0) {
					int pre = c.pre();
					out.put("productList", renderAll("product", products.subList(0, Math.min(pre, products.size())), c));
					out.put("brandList", renderAll("brand", matching("brand", word), c));
				}
			}
			out.put("productNumber", products.size());
		} else if (r.op.equals("words")) {
			Set<String> words = new LinkedHashSet<String>();
			String word = c.s("keyword") == null ? "" : c.s("keyword");
			for (String kind : r.kind.split(",")) {
				for (JSONObject o : matching(kind, word)) {
					for (String f : new String[] {"name", "keyword"}) {
						if (o.getString(f) != null && o.getString(f).contains(word) && words.size() < 10) {
							words.add(o.getString(f));
						}
					}
				}
			}
			out.put(r.get("out"), new JSONArray(new ArrayList<Object>(words)));
		} else if (r.op.equals("latest")) {
			for (Map.Entry<String, String> e : r.o.entrySet()) {
				long t = 0;
				for (JSONObject o : store.all(e.getValue())) {
					t = Math.max(t, o.getLongValue(store.timeKey(e.getValue())));
				}
				out.put(e.getKey(), t);
			}
		} else if (r.op.equals("sessions")) {
			// the newest message of each conversation of the acting user; toUser is the other side
			Set<Long> seen = new HashSet<Long>();
			List<JSONObject> l = new ArrayList<JSONObject>();
			for (JSONObject m : newestFirst("pm", store.all("pm"))) {
				long from = m.getLongValue("fromUID"), to = m.getLongValue("toUID");
				if ((from == c.me() || to == c.me()) && seen.add(from == c.me() ? to : from)) {
					JSONObject copy = new JSONObject(true);
					copy.putAll(m);
					copy.put("fromUID", to == c.me() ? from : to);
					copy.put("toUID", from == c.me() ? to : from);
					l.add(copy);
				}
			}
			page(c, "pm", l, r.get("list"), out);
		} else if (r.op.equals("circles")) {
			// each forum with its newest three posts
			JSONArray recs = new JSONArray();
			for (JSONObject f : store.all("forum")) {
				JSONObject rec = new JSONObject(true);
				rec.put("circle", render("forum", f, c, 0));
				rec.put("title", f.get("subject"));
				JSONArray threads = new JSONArray();
				for (JSONObject t : newestFirst("thread", store.all("thread"))) {
					if (t.getLongValue("forum_id") == f.getLongValue("fid") && threads.size() < 3) {
						JSONObject rt = new JSONObject(true);
						rt.put("thread", render("thread", t, c, 0));
						rt.put("content", t.get("title"));
						threads.add(rt);
					}
				}
				rec.put("threadList", threads);
				recs.add(rec);
			}
			out.put("recCircleList", recs);
			out.put("timeStamp", System.currentTimeMillis());
		} else if (r.op.equals("signup")) {
			// the daily check-in: once a day, 5 credits and 5 experience
			String day = LocalDate.now().toString();
			boolean done = false;
			for (JSONObject s : store.all("signup")) {
				done |= s.getLongValue("uID") == c.me() && day.equals(s.getString("day"));
			}
			if (!done) {
				JSONObject s = new JSONObject(true);
				s.put("uID", c.me());
				s.put("day", day);
				store.add("signup", s);
				c.user.put("credit", c.user.getIntValue("credit") + 5);
				c.user.put("experience", c.user.getIntValue("experience") + 5);
			}
			out.put("isSignUp", 1);
			out.put("credit", c.user.getIntValue("credit"));
			out.put("experiece", c.user.getIntValue("experience"));
			out.put("content", done ? "今天已经签到过了" : "签到成功");
		} else {
			throw new Fail(404, "接口不存在");
		}
		return out;
	}

	List<JSONObject> matching(String kind, String word) {
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (JSONObject o : newestFirst(kind, store.all(kind))) {
			if (word.isEmpty() || matches(o, word)) {
				l.add(o);
			}
		}
		return l;
	}

	// ---- rendering: stored object -> wire object ----------------------------------------------

	JSONArray renderAll(String kind, List<JSONObject> l, Call c) {
		JSONArray a = new JSONArray();
		for (JSONObject o : l) {
			a.add(render(kind, o, c, 0));
		}
		return a;
	}

	/**
	 * A copy without the hidden (_) fields, server paths (/files/...) made absolute, "pics" id
	 * lists expanded to PicResponse objects, and linked objects embedded (LINKS): users and
	 * brands two levels deep, other kinds one.
	 */
	JSONObject render(String kind, JSONObject o, Call c, int depth) {
		JSONObject r = new JSONObject(true);
		for (Map.Entry<String, Object> e : o.entrySet()) {
			if (!e.getKey().startsWith("_")) {
				r.put(e.getKey(), abs(e.getValue(), c));
			}
		}
		if (o.get("pics") instanceof String || o.get("pics") instanceof Number) {
			r.put("pics", pics(o.getString("pics"), c)); // posted as picIDs joined by commas
		}
		for (String line : LINKS) {
			String[] l = line.split(" ");
			boolean shallow = l[1].equals("user") || l[1].equals("brand") || l[1].equals("goods");
			if (!o.containsKey(l[0]) || l[1].equals(kind) && l[0].equals(store.idKey(kind))
					|| r.get(l[2]) instanceof JSONObject || depth > (shallow ? 1 : 0)) {
				continue;
			}
			JSONObject t = store.get(l[1], o.getLongValue(l[0]));
			if (t != null) {
				JSONObject shown = render(l[1], t, c, depth + 1);
				r.put(l[2], shown);
				if (l.length > 3) {
					r.put(l[3], shown.get("userName"));
				}
			}
		}
		if (kind.equals("thread") && !r.containsKey("updateTime")) {
			r.put("updateTime", o.get("postTime")); // a thread with no reply was last updated when posted
		}
		JSONObject source = kind.equals("stream") ? store.get(o.getIntValue("type") == 1 ? "work" : "blog", o.getLongValue("sourceId")) : null;
		if (source != null) {
			// a stylist-feed entry counts the loves and comments its blog or work has now
			r.put("loveNum", source.get("loveNum"));
			r.put("commentsNum", source.get("commentsNum"));
		}
		if (kind.equals("user")) {
			r.put("is_hair_stylist", o.getIntValue("role") == 1);
			if (o.getIntValue("role") == 1) {
				JSONObject salon = new JSONObject(true);
				salon.put("salonId", o.get("salonId"));
				salon.put("salonName", o.get("salonName"));
				salon.put("address", o.get("address"));
				salon.put("regionId", o.get("regionId"));
				JSONObject info = new JSONObject(true);
				info.put("biography", o.get("biography"));
				info.put("phone", o.get("phone"));
				info.put("price", o.get("price"));
				info.put("serviceItems", o.get("serviceItems"));
				info.put("salon", salon);
				r.put("additionalInfo", info);
				int works = 0, blogs = 0;
				for (JSONObject w : store.all("work")) {
					works += w.getLongValue("uID") == o.getLongValue("uID") ? 1 : 0;
				}
				for (JSONObject b : store.all("blog")) {
					blogs += b.getLongValue("uID") == o.getLongValue("uID") ? 1 : 0;
				}
				r.put("worksNum", works);
				r.put("blogsNum", blogs);
			}
		}
		return r;
	}

	/** "12,13" -> the stored pics (c null: server paths kept relative). */
	JSONArray pics(String ids, Call c) {
		JSONArray a = new JSONArray();
		for (String id : ids.split(",")) {
			JSONObject p = store.get("pic", parse(id));
			if (p != null) {
				a.add(c == null ? p : render("pic", p, c, 9));
			}
		}
		return a;
	}

	static long parse(String s) {
		try {
			return Long.parseLong(s.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	static Object abs(Object v, Call c) {
		if (v instanceof String && ((String) v).startsWith("/files/")) {
			return c.base + ((String) v).substring(1);
		}
		if (v instanceof JSONObject) {
			JSONObject r = new JSONObject(true);
			for (Map.Entry<String, Object> e : ((JSONObject) v).entrySet()) {
				r.put(e.getKey(), abs(e.getValue(), c));
			}
			return r;
		}
		if (v instanceof JSONArray) {
			JSONArray r = new JSONArray();
			for (Object x : (JSONArray) v) {
				r.add(abs(x, c));
			}
			return r;
		}
		return v;
	}
}
