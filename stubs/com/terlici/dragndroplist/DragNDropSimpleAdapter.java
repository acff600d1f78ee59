/*
 * Stand-in for the drag-and-drop list library's SimpleAdapter (com.terlici.dragndroplist), which
 * no registry reachable here serves: a SimpleAdapter whose rows carry a drag handle and whose list
 * can move an item from one position to another.
 */
package com.terlici.dragndroplist;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

public class DragNDropSimpleAdapter extends SimpleAdapter
{
	private final List<Map<String, Object>> data;
	private final int handler;

	@SuppressWarnings("unchecked")
	public DragNDropSimpleAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to, int handler)
	{
		super(context, data, resource, from, to);
		this.data = (List<Map<String, Object>>) data;
		this.handler = handler;
	}

	/** The view id, inside each row, that starts a drag when touched. */
	public int getDragHandler()
	{
		return handler;
	}

	/** An item's id is its "_id" value when it has one, else its position. */
	@Override
	public long getItemId(int position)
	{
		Object id = data.get(position).get("_id");
		return id instanceof Number ? ((Number) id).longValue() : position;
	}

	/** Moves the item at startPosition to endPosition and redraws the list. */
	public void onItemDrop(int startPosition, int endPosition)
	{
		Map<String, Object> item = data.remove(startPosition);
		data.add(endPosition, item);
		notifyDataSetChanged();
	}
}
