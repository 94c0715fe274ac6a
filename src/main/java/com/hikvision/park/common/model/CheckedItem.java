/*
 * Pairs a fixed list item with a mutable checked state of any type C, so a list can toggle
 * selection without replacing the item itself.
 */
package com.hikvision.park.common.model;

/**
 * 带选中状态的列表项
 *
 * @param <T> 列表项数据
 * @param <C> 选中状态
 */
public class CheckedItem<T, C> {

    private final T item;

    private C checked;

    public CheckedItem(T item, C checked) {
        this.item = item;
        this.checked = checked;
    }

    public T getItem() {
        return item;
    }

    public C getChecked() {
        return checked;
    }

    public void setChecked(C checked) {
        this.checked = checked;
    }
}
