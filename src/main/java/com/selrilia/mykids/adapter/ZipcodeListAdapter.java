/*
 * Feeds a list widget from an ArrayList of ZipcodeDataItem, one row per item, inflated from the
 * list_row_zipcode layout. getView reuses recycled rows through a ViewHolder kept in the row's tag
 * and joins the item's address parts into one line of text. The list is held by reference, so
 * after the owner changes it, notifyDataSetChanged must be called to refresh the rows.
 */
package com.selrilia.mykids.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

public class ZipcodeListAdapter extends BaseAdapter 
{
	/**
	 * Shared with the caller by reference; positions index straight into it.
	 */
	ArrayList<ZipcodeDataItem> data;
	Context context;
	Utility util;
	
   /**
    * Caches the row's TextView so a recycled row skips findViewById.
    */
   class ViewHolder 
   {
	   TextView txt_zipcode;
   }
  
   public ZipcodeListAdapter(Context c, ArrayList<ZipcodeDataItem> d)
   {
      this.context = c;
      this.data = d;
      util = Utility.getInstance(c);
   }
  
   @Override
   public int getCount()
   {
      return data.size();
   }
  
   @Override
   public Object getItem(int position) 
   {
      return data.get(position);
   }
  
   @Override
   public long getItemId(int position) 
   {
      // The position doubles as the ID, so IDs shift when items are added or removed.
      return position;
   }
  
   @Override
   public View getView(int position, View convertView, ViewGroup parent) 
   {
      View v = convertView;
      ViewHolder holder;
      
      // Only a new row is inflated and tagged; a recycled convertView already carries the holder
      // it got in this branch.
      if (v == null)
      {
    	 LayoutInflater vi =  (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
         v = vi.inflate(R.layout.list_row_zipcode, parent, false);
         
         holder = new ViewHolder();
         
         holder.txt_zipcode = (TextView)v.findViewById(R.id.txt_zipcode);
         
         v.setTag(holder);
      }

      final ZipcodeDataItem listData = data.get(position);
      holder = (ViewHolder)v.getTag();
      
      if (listData != null)
      {
    	  // Builds a space-separated address from the non-empty parts in the order sido, gugun,
    	  // dong, ri, bldg, then st_bunji followed by " ~"; zipcode and ed_bunji are not shown.
    	  // For example, sido "A", empty gugun, dong "B" and st_bunji "12" give "A B 12 ~".
    	  StringBuffer sb = new StringBuffer();
    	  
    	  // Reset on every bind so a recycled row shows no leftover background color.
    	  v.setBackgroundColor(Color.TRANSPARENT);
    	  // ZIPCODE, SIDO, GUGUN, DONG, RI, ST_BUNJI, ED_BUNJI, BLDG, SEQ

    	  if (listData.sido != null && listData.sido.length() > 0) {
    		  sb.append(listData.sido);
    	  } else {
    		  // Appending the empty string changes nothing, so a null or empty part is skipped
    		  // without adding a space.
    		  sb.append("");
    	  }

    	  if (listData.gugun != null && listData.gugun.length() > 0) {
    		  sb.append(" " + listData.gugun);
    	  } else {
    		  sb.append("");
    	  }

    	  if (listData.dong != null && listData.dong.length() > 0) {
    		  sb.append(" " + listData.dong);
    	  } else {
    		  sb.append("");
    	  }

    	  if (listData.ri != null && listData.ri.length() > 0) {
    		  sb.append(" " + listData.ri);
    	  } else {
    		  sb.append("");
    	  }

    	  if (listData.bldg != null && listData.bldg.length() > 0) {
    		  sb.append(" " + listData.bldg);
    	  } else {
    		  sb.append("");
    	  }

    	  if (listData.st_bunji != null && listData.st_bunji.length() > 0) {
    		  sb.append(" " + listData.st_bunji).append(" ~");
    	  } else {
    		  sb.append("");
    	  }
    	  
    	  // If findViewById found no txt_zipcode, the row is returned without text.
    	  if (holder.txt_zipcode != null)
    	  {
    		  holder.txt_zipcode.setText(sb.toString());
    		  holder.txt_zipcode.setVisibility(TextView.VISIBLE);
    	  }
      }
      
      return v;
   }
}
