/*
 * Stand-in for the vendor's room pager adapter (the vendor's SDK is not served), written from the
 * callers: one page per room, each a list made by generateListAdapter and filled with the items
 * filter keeps for that room.
 */
package com.tuyasmart.stencil.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.tuyasmart.stencil.bean.RoomUIBean;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRoomDevAdapter<T> extends PagerAdapter {

    /** A list adapter of a room page that takes the room's items. */
    public interface RoomListAdapter<T> {
        void setData(List<T> data);
    }

    protected Activity mContext;
    private final List<RoomUIBean> rooms = new ArrayList<>();
    private final List<T> datas = new ArrayList<>();

    public BaseRoomDevAdapter(Activity context) {
        mContext = context;
    }

    /** The list adapter of the page at position, for the room key. */
    public abstract RecyclerView.Adapter generateListAdapter(int position, long key);

    /** The items shown under the room type (-1: all). */
    public abstract List<T> filter(List<T> datas, long type);

    public abstract void onDestroy();

    public void setData(List<RoomUIBean> rooms, List<T> datas) {
        this.rooms.clear();
        this.rooms.addAll(rooms);
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rooms.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return rooms.get(position).getName();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        long key = rooms.get(position).getId();
        RecyclerView list = new RecyclerView(mContext);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        RecyclerView.Adapter adapter = generateListAdapter(position, key);
        if (adapter instanceof RoomListAdapter) {
            ((RoomListAdapter<T>) adapter).setData(filter(new ArrayList<>(datas), key));
        }
        list.setAdapter(adapter);
        container.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return list;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
