/*
 * Holds one player record in eleven private fields, among them level, two experience values, gold,
 * level counts, page, riddle text and a newcomer puzzle value, each with a plain getter and
 * setter. Values are stored as given with no checks, so nothing here keeps experience within a
 * level threshold or the level name in step with the level number.
 */
package com.pridator.model;

public class Staff{
	/**
	 * 用户Id
	 */
	private int _id;

	/**
	 * 玩家等级
	 */
	private int _grade;
	
	/**
	 * 玩家等级名称
	 */
	private String _gradename;
	
	/**
	 * 玩家现有经验值
	 */
	private int _experience;
	
	/**
	 * 玩家经验值
	 */
	private int _gradeexperience;
	/**
	 * 玩家现有金币数
	 */
	private int _gold;
	/**
	 * 玩家现有关卡数
	 */
	private int _customs;
	

	/**
	 * 玩家根据等级所分的关卡页
	 */
	private int _page;
	/**
	 * 玩家现有谜面
	 */
	private String _riddle;
	/**
	 * 玩家通过的关卡总数
	 */
	private int _customsexperience;
	/**
	 * 解谜新手谜题
	 */
	private int _staffpick;
	
	
	
	public int getCustomsexperience() {
		return _customsexperience;
	}
	public void setCustomsexperience(int _customsexperience) {
		this._customsexperience = _customsexperience;
	}
	public int getId() {
		return _id;
	}
	public void setId(int _id) {
		this._id = _id;
	}
	public int getGrade() {
		return _grade;
	}
	public void setGrade(int _grade) {
		this._grade = _grade;
	}
	public int getExperience() {
		return _experience;
	}
	public void setExperience(int _experience) {
		this._experience = _experience;
	}
	public int getGold() {
		return _gold;
	}
	public void setGold(int _gold) {
		this._gold = _gold;
	}
	public int getPage() {
		return _page;
	}
	public void setPage(int _page) {
		this._page = _page;
	}
	public int getCustoms() {
		return _customs;
	}
	public void setCustoms(int _customs) {
		this._customs = _customs;
	}
	public String getRiddle() {
		return _riddle;
	}
	public void setRiddle(String _riddle) {
		this._riddle = _riddle;
	}
	public int getGradeexperience() {
		return _gradeexperience;
	}
	public void setGradeexperience(int _gradeexperience) {
		this._gradeexperience = _gradeexperience;
	}
	/**
	 * The accessor pair for _gradename is spelled getGradeName and setGradeName, with a capital N,
	 * unlike the field.
	 */
	public String getGradeName() {
		return _gradename;
	}
	public void setGradeName(String _gradename) {
		this._gradename = _gradename;
	}
	public int getStaffpick() {
		return _staffpick;
	}
	public void setStaffpick(int _staffpick) {
		this._staffpick = _staffpick;
	}
	

}
