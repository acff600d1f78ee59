/*
 * Stand-in for the drag-and-drop list library's ListView (com.terlici.dragndroplist), which no
 * registry reachable here serves: touching a row's drag handle starts a drag, and releasing it over
 * another row moves the item there in the adapter and tells the listener.
 */
package com.terlici.dragndroplist;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class DragNDropListView extends ListView
{
	public interface OnItemDragNDropListener
	{
		void onItemDrag(DragNDropListView parent, View view, int position, long id);

		void onItemDrop(DragNDropListView parent, View view, int startPosition, int endPosition, long id);
	}

	private DragNDropSimpleAdapter adapter;
	private OnItemDragNDropListener listener;
	private View dragView;
	private int startPosition = INVALID_POSITION;

	public DragNDropListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setDragNDropAdapter(DragNDropSimpleAdapter adapter)
	{
		this.adapter = adapter;
		setAdapter(adapter);
	}

	public void setOnItemDragNDropListener(OnItemDragNDropListener listener)
	{
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
				int position = pointToPosition(x, y);
				if (adapter != null && position != INVALID_POSITION)
				{
					View row = getChildAt(position - getFirstVisiblePosition());
					View handle = row.findViewById(adapter.getDragHandler());
					if (handle != null && isTouched(handle, x, y))
					{
						startPosition = position;
						dragView = row;
						row.setAlpha(0.5f);
						if (listener != null)
						{
							listener.onItemDrag(this, row, position, adapter.getItemId(position));
						}
						return true;
					}
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (dragView != null)
				{
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (dragView != null)
				{
					dragView.setAlpha(1f);
					View view = dragView;
					dragView = null;
					int endPosition = pointToPosition(x, y);
					if (event.getActionMasked() == MotionEvent.ACTION_UP && endPosition != INVALID_POSITION && endPosition != startPosition)
					{
						long id = adapter.getItemId(startPosition);
						adapter.onItemDrop(startPosition, endPosition);
						if (listener != null)
						{
							listener.onItemDrop(this, view, startPosition, endPosition, id);
						}
					}
					return true;
				}
				break;
		}
		return super.onTouchEvent(event);
	}

	private boolean isTouched(View handle, int x, int y)
	{
		Rect rect = new Rect();
		handle.getDrawingRect(rect);
		offsetDescendantRectToMyCoords(handle, rect);
		return rect.contains(x, y);
	}
}
