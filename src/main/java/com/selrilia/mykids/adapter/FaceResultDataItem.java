/*
 * Holds one match result: two codes, an integer percentage and four text fields, each preset to
 * empty or zero.
 */
package com.selrilia.mykids.adapter;

public class FaceResultDataItem
{
	public String projectCode = "";
	public String childCode = "";
	public int percents = 0;
	
	public String childName = "";
	public String childNation = "";
	public String favorite = "";
	public String hobby = "";
}
