/*
 * Holds the detail record of one news item: text, media links, publishing and column info, fee
 * settings, display ratios and several ids. Each is exposed through a plain getter and setter that
 * stores the value as given. Apart from the int ratio_width and ratio_height, every single value
 * is a String, so settings such as is_fee, is_audio and isComment are text rather than booleans.
 * Some data has two forms side by side: indexpic as a String and indexpicBean as an IndexPicBean,
 * and content_material_list as a String and material as a String array. Each of these pairs is set
 * and read independently.
 */
package com.zenbefen.android.factory.bean;

import java.util.ArrayList;

/**
 * 新闻详情
 */
public class NewsDetailBean extends BaseBean {

	/**
	 * Where Java serialization applies through BaseBean, it compares this id when reading an
	 * instance back, so keeping the id fixed lets added fields stay compatible with older
	 * serialized forms.
	 */
	private static final long serialVersionUID = 1L;
	/** 新闻标题 */
	private String title;
	/** 新闻描述 */
	private String brief;
	/** 新闻索引图 */
	private String indexpic;
	/** 新闻的视频链接 */
	private String video_url;
	/** 新闻id */
	private String id;
	/** 新闻内容 */
	private String content;
	/** 新闻阅读量 */
	private String content_read;
	/** 新闻发布时间 */
	private String publish_time;
	/** 新闻来源 */
	private String source;
	/** 评论数量 */
	private String comm_num;
	/** 内容材料列表 */
	private String content_material_list;
	/** 图片 */
	private String[] material;
	/** 新闻链接 */
	private String content_url;

	/**
	 * The fee-related fields is_fee, pay_member_free, free_time and fee are plain values with no
	 * rule tying them together; no such combination is applied in this class.
	 */
	private String is_fee;

	private String pay_member_free;

	private String free_time;

	private String fee;

	/** 所属栏目 */
	private String column_name;
	/** 视频长度 */
	private String duration;

	/**
	 * specialData is an ArrayList of NewsBean, and it is stored and returned by reference.
	 */
	private ArrayList<NewsBean> specialData;

	private String column_id;

	private String content_id;
	private String keywords;

	/**
	 * The ratios are ints, so unset values read 0, and a caller dividing one by the other has to
	 * handle the 0 case.
	 */
	private int ratio_width;
	private int ratio_height;
	private String bundle_id;

	private String content_fromid;
	
	private String video_id;
	private String is_audio;
	
	private String treasure_img;
	private String treasure_id;
	private String isComment;
	/**
	 * outurl is an array handed out by reference, so writes into the returned array change the
	 * array this bean holds.
	 */
	private String[] outurl;
	private IndexPicBean indexpicBean;
	private String module_id;
	private String voice_read;
	/** 栏目icon */
	private String column_avatar;

	private String site_id;

	private String harvest_id;

	public String getIs_fee() {
		return is_fee;
	}

	public void setIs_fee(String is_fee) {
		this.is_fee = is_fee;
	}

	public String getPay_member_free() {
		return pay_member_free;
	}

	public void setPay_member_free(String pay_member_free) {
		this.pay_member_free = pay_member_free;
	}

	public String getFree_time() {
		return free_time;
	}

	public void setFree_time(String free_time) {
		this.free_time = free_time;
	}

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public IndexPicBean getIndexpicBean() {
		return indexpicBean;
	}

	public void setIndexpicBean(IndexPicBean indexpicBean) {
		this.indexpicBean = indexpicBean;
	}

	public String[] getOuturl() {
		return outurl;
	}

	public void setOuturl(String[] outurl) {
		this.outurl = outurl;
	}

	public String getIsComment() {
		return isComment;
	}

	public void setIsComment(String isComment) {
		this.isComment = isComment;
	}

	public String getModule_id() {
		return module_id;
	}

	public void setModule_id(String module_id) {
		this.module_id = module_id;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public String getIndexpic() {
		return indexpic;
	}

	public void setIndexpic(String indexpic) {
		this.indexpic = indexpic;
	}

	public String getVideo_url() {
		return video_url;
	}

	public void setVideo_url(String video_url) {
		this.video_url = video_url;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContent_read() {
		return content_read;
	}

	public void setContent_read(String content_read) {
		this.content_read = content_read;
	}

	public String getPublish_time() {
		return publish_time;
	}

	public void setPublish_time(String publish_time) {
		this.publish_time = publish_time;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getComm_num() {
		return comm_num;
	}

	public void setComm_num(String comm_num) {
		this.comm_num = comm_num;
	}

	public String getContent_material_list() {
		return content_material_list;
	}

	public void setContent_material_list(String content_material_list) {
		this.content_material_list = content_material_list;
	}

	/**
	 * Returns the stored array itself, or null until setMaterial is called.
	 */
	public String[] getMaterial() {
		return material;
	}

	public void setMaterial(String[] material) {
		this.material = material;
	}

	public String getContent_url() {
		return content_url;
	}

	public void setContent_url(String content_url) {
		this.content_url = content_url;
	}

	public String getColumn_name() {
		return column_name;
	}

	public void setColumn_name(String column_name) {
		this.column_name = column_name;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public ArrayList<NewsBean> getSpecialData() {
		return specialData;
	}

	public void setSpecialData(ArrayList<NewsBean> specialData) {
		this.specialData = specialData;
	}

	public String getContent_id() {
		return content_id;
	}

	public void setContent_id(String content_id) {
		this.content_id = content_id;
	}

	public String getColumn_id() {
		return column_id;
	}

	public void setColumn_id(String column_id) {
		this.column_id = column_id;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public int getRatio_width() {
		return ratio_width;
	}

	public void setRatio_width(int ratio_width) {
		this.ratio_width = ratio_width;
	}

	public int getRatio_height() {
		return ratio_height;
	}

	public void setRatio_height(int ratio_height) {
		this.ratio_height = ratio_height;
	}

	public String getBundle_id() {
		return bundle_id;
	}

	public void setBundle_id(String bundle_id) {
		this.bundle_id = bundle_id;
	}

	public String getContent_fromid() {
		return content_fromid;
	}

	public void setContent_fromid(String content_fromid) {
		this.content_fromid = content_fromid;
	}

	public String getVideo_id() {
		return video_id;
	}

	public void setVideo_id(String video_id) {
		this.video_id = video_id;
	}

	public String getIs_audio() {
		return is_audio;
	}

	public void setIs_audio(String is_audio) {
		this.is_audio = is_audio;
	}

	public String getTreasure_img() {
		return treasure_img;
	}

	public void setTreasure_img(String treasure_img) {
		this.treasure_img = treasure_img;
	}

	public String getTreasure_id() {
		return treasure_id;
	}

	public void setTreasure_id(String treasure_id) {
		this.treasure_id = treasure_id;
	}

	public String getVoice_read() {
		return voice_read;
	}

	public void setVoice_read(String voice_read) {
		this.voice_read = voice_read;
	}

	public String getColumn_avatar() {
		return column_avatar;
	}

	public void setColumn_avatar(String column_avatar) {
		this.column_avatar = column_avatar;
	}

	public String getSite_id() {
		return site_id;
	}

	public void setSite_id(String site_id) {
		this.site_id = site_id;
	}

	public String getHarvest_id() {
		return harvest_id;
	}

	public void setHarvest_id(String harvest_id) {
		this.harvest_id = harvest_id;
	}

}
