/*
 * Holds the details of one ad item the wall page acted on, built by fromUrl from the page's action
 * URL plus the offer list. The url, pkg, vn, run, name and failsafe fields come from the whole URL
 * after one decode. The id is read from the raw URL and matched against the offers; a match copies
 * that offer's id, tracking value, launch prompt and name over the parsed values. The getters let
 * the download, launch and browser code read id and tr back for reporting.
 */
package cn.domob.data;

import android.net.Uri;

import java.net.URLDecoder;
import java.util.ArrayList;

public class AdInfo {
	
	private static Logger LOG = new Logger(AdInfo.class.getSimpleName());
	private String tr;
	private String id;
	private String name;
	private String pkg;
	private String vn;
	private String run;
	private String url;
	private String launchPrompt;
	
	public String getLaunchPrompt() {
		return launchPrompt;
	}

	public void setLaunchPrompt(String launchPrompt) {
		this.launchPrompt = launchPrompt;
	}

	private String failsafe;
	
	private int runInt = 0;
	/**
	 * Every string starts non-null, with id "0", so an object whose URL matched no offer still
	 * reports id "0" and an empty tr.
	 */
	public AdInfo(){
		tr="";
		id="0";
		name="";
		pkg="";
		vn="";
		run="";
		url="";
		failsafe="";
		launchPrompt="";
	}
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTr() {
		return tr;
	}
	public void setTr(String tr) {
		this.tr = tr;
	}
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}


	public int getRunInt() {
		return runInt;
	}

	public void setRunInt(int runInt) {
		this.runInt = runInt;
	}


	public String getPkg() {
		return pkg;
	}

	public void setPkg(String pkg) {
		this.pkg = pkg;
	}

	public String getRun() {
		return run;
	}

	public void setRun(String run) {
		this.run = run;
	}

	public String getVn() {
		return vn;
	}

	public void setVn(String vn) {
		this.vn = vn;
	}

	public String getFailsafe() {
		return failsafe;
	}

	public void setFailsafe(String failsafe) {
		this.failsafe = failsafe;
	}

	
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Example: for an action URL with query id=12&pkg=a.b, pkg becomes "a.b", and if an offer has
	 * id "12", its tr, launchPrompt and name are taken. Without an id parameter, decoding null
	 * throws; the exception is printed and the object is returned as built so far, so the result
	 * is never null.
	 */
	protected static AdInfo fromUrl(String url, ArrayList<OfferResponse.Offer> offers) {
		AdInfo adInfo = new AdInfo();
		try {
			String decodedUrl = URLDecoder.decode(url, "UTF-8");
			//ID从原始URL里面获取
			String id = Uri.parse(url).getQueryParameter("id");
			id = URLDecoder.decode(id, "UTF-8");
			Uri uri = Uri.parse(decodedUrl);
			
			adInfo.url = uri.getQueryParameter("url");
			adInfo.pkg = uri.getQueryParameter("pkg");
			adInfo.vn = uri.getQueryParameter("vn");
			adInfo.run = uri.getQueryParameter("run");
			adInfo.name = uri.getQueryParameter("name");
			adInfo.failsafe = uri.getQueryParameter("failsafe");
			// Every offer is checked, so when several share the id, the last one's values stay.
			for (int i=0; i<offers.size(); i++) {
				if(offers.get(i).getId().equals(id)){
					adInfo.id="" + offers.get(i).getId();
					adInfo.tr=offers.get(i).getTracking();
					adInfo.launchPrompt=offers.get(i).getLaunchPrompt();
					adInfo.name=offers.get(i).getName();
					LOG.debug("点击id:"+adInfo.id+"tr:"+adInfo.tr+"promp:"+adInfo.launchPrompt+"name:"+adInfo.name);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return adInfo;
	}
		
	@Override
	public String toString() {
		return "OAdInfo [tr=" + tr + ", id=" + id + ", name=" + name
				+ ", pkg=" + pkg + ", vn=" + vn + ", run=" + run + ", url="
				+ url + ", failsafe=" + failsafe + ", launch_promp=" + launchPrompt
				+ ", runInt=" + runInt + "]";
	}
	
}
