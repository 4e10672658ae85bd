/*
 * Holds one prompt record: its own id, the id of a row in the pick table, a prompt count and eight
 * int prompt fields named one through eight. Every field has a plain getter and setter that stores
 * the value as given, with no range checks, so counts and per-prompt values may hold any int,
 * negatives included.
 */
package com.pridator.model;

public class Prompt{
	/**
	 * 自有关卡Id
	 */
	private int _id;
	/**
	 * 系统Pick表的Id
	 */
	private int _pickId;
	/**
	 * 自有关卡提示的次数
	 */
	private int _promptcount;
	/**
	 * 自有关卡提示是否打开
	 */
	private int _promptfour;
	private int _promptthree;
	
	private int _prompttwo;
	
	private int _promptone;
	
	private int _promptfive;
	
	private int _promptsix;
	
	private int _promptseven;
	
	private int _prompteight;
	
	/**
	 * Accessors appear in a different order from the fields, with pickId and id first; each pair
	 * reads and writes exactly one field.
	 */
	public int getPickId() {
		return _pickId;
	}
	public void setPickId(int _pickId) {
		this._pickId = _pickId;
	}

	public int getId() {
		return _id;
	}
	public void setId(int _id) {
		this._id = _id;
	}
	public int getPromptcount() {
		return _promptcount;
	}
	public void setPromptcount(int _promptcount) {
		this._promptcount = _promptcount;
	}
	public int getPromptfour() {
		return _promptfour;
	}
	public void setPromptfour(int _promptfour) {
		this._promptfour = _promptfour;
	}
	public int getPromptthree() {
		return _promptthree;
	}
	public void setPromptthree(int _promptthree) {
		this._promptthree = _promptthree;
	}
	public int getPrompttwo() {
		return _prompttwo;
	}
	public void setPrompttwo(int _prompttwo) {
		this._prompttwo = _prompttwo;
	}
	public int getPromptone() {
		return _promptone;
	}
	public void setPromptone(int _promptone) {
		this._promptone = _promptone;
	}
	public int getPromptfive() {
		return _promptfive;
	}
	public void setPromptfive(int _promptfive) {
		this._promptfive = _promptfive;
	}
	public int getPromptsix() {
		return _promptsix;
	}
	public void setPromptsix(int _promptsix) {
		this._promptsix = _promptsix;
	}
	public int getPromptseven() {
		return _promptseven;
	}
	public void setPromptseven(int _promptseven) {
		this._promptseven = _promptseven;
	}
	public int getPrompteight() {
		return _prompteight;
	}
	public void setPrompteight(int _prompteight) {
		this._prompteight = _prompteight;
	}

}
