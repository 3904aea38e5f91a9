/*
 * ItemTouchHelper callback for a JobsCardViewAdapter: dragging a row up or down swaps it through
 * adapter.swap, and a swipe to either side removes it through adapter.remove. It acts only once
 * attached to the list through an ItemTouchHelper.
 */
package com.app.tvs.newapplication.adapter;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Lets the rows of a job list be dragged up and down and swiped away.
 */
public class RecyclerTouchHelper extends ItemTouchHelper.Callback {

    private JobsCardViewAdapter adapter;

    public RecyclerTouchHelper(JobsCardViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The first argument is the drag directions and the second the swipe directions; START and
        // END follow the layout direction.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true tells the helper the move happened, so dragging continues from the row's
        // new position.
        adapter.swap(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.remove(viewHolder.getAdapterPosition());
    }
}
