/*
 * Holds one level record in five private fields, id, name, description, experience and riddle,
 * each exposed through a plain getter and setter that stores the value as given, with no checks on
 * null text or int range.
 */
package com.pridator.model;

public class Grade{
	/**
	 * 成语等级
	 */
	private int _id;
	/**
	 * 等级名称
	 */
	private String _name;
	/**
	 * 等级描述
	 */
	private String _description;
	/**
	 * 等级所需经验值
	 */
	private int _experience;
	/**
	 * 等级题目
	 */
	private String _riddle;
	
	
	public String getDescription() {
		return _description;
	}
	public void setDescription(String _description) {
		this._description = _description;
	}
	public int getExperience() {
		return _experience;
	}
	public void setExperience(int _experience) {
		this._experience = _experience;
	}
	public String getRiddle() {
		return _riddle;
	}
	public void setRiddle(String _riddle) {
		this._riddle = _riddle;
	}
	public String getName() {
		return _name;
	}
	public void setName(String _name) {
		this._name = _name;
	}
	public int getId() {
		return _id;
	}
	public void setId(int _id) {
		this._id = _id;
	}
}
