/*
 * Holds one puzzle record as thirteen private fields, each read and written through a plain getter
 * and setter that stores values as given, with no checks on null strings, a null list or int
 * ranges. ShareActivity reads the four digit fields of a record and joins them into text in
 * thousand, hundred, ten, single order.
 */
package com.pridator.model;

import java.util.ArrayList;

public class Pick{
	/**
	 * 成语Id
	 */
	private int _id;
	/**
	 * 成语四个字的组合Id
	 */
	private int _single;
	/**
	 * Like _single, each holds an int that ShareActivity turns into text as is, so a value above 9
	 * adds more than one character.
	 */
	private int _ten;
	private int _hundred;
	private int _thousand;
	/**
	 * 成语通过方式
	 */
	private int _state;
	/**
	 * 成语答案
	 */
	private String _answer;
	/**
	 * 成语选项
	 */
	private ArrayList<String> _item;
	/**
	 * 成语的谜面
	 */
	private String _riddle;
	/**
	 * 成语出处
	 */
	private String _source;
	/**
	 * 成语解析
	 */ 
	private String _explain;
	/**
	 * 成语通过经验值
	 */ 
	private int _experience;
	
	/**
	 * 用户成语关卡通过的金币数
	 */
	
	private int _gold;
	
	
	
	
	public int getExperience() {
		return _experience;
	}
	public void setExperience(int _experience) {
		this._experience = _experience;
	}
	public int getId() {
		return _id;
	}
	public void setId(int _id) {
		this._id = _id;
	}
	public int getSingle() {
		return _single;
	}
	public void setSingle(int _single) {
		this._single = _single;
	}
	public int getTen() {
		return _ten;
	}
	public void setTen(int _ten) {
		this._ten = _ten;
	}
	public int getHundred() {
		return _hundred;
	}
	public void setHundred(int _hundred) {
		this._hundred = _hundred;
	}
	public int getThousand() {
		return _thousand;
	}
	public void setThousand(int _thousand) {
		this._thousand = _thousand;
	}
	public String getRiddle() {
		return _riddle;
	}
	public void setRiddle(String _riddle) {
		this._riddle = _riddle;
	}
	public int getState() {
		return _state;
	}
	public void setState(int _state) {
		this._state = _state;
	}
	public String getAnswer() {
		return _answer;
	}
	public void setAnswer(String _answer) {
		this._answer = _answer;
	}
	public ArrayList<String> getItem() {
		return _item;
	}
	/**
	 * Stores the caller's list itself, and getItem returns that same object, so later changes on
	 * either side are visible to both.
	 */
	public void setItem(ArrayList<String> _item) {
		this._item = _item;
	}
	public int getGold() {
		return _gold;
	}
	public void setGold(int _gold) {
		this._gold = _gold;
	}
	public String getExplain() {
		return _explain;
	}
	public void setExplain(String _explain) {
		this._explain = _explain;
	}
	public String getSource() {
		return _source;
	}
	public void setSource(String _source) {
		this._source = _source;
	}
	
	
}
