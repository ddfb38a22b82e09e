// Stand-in for Minecraft's ItemStack: an item id and a count.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public class ItemStack {

    public static final ItemStack f_41583_ = new ItemStack("", 0);

    public final String item;
    public int count;

    public ItemStack(String item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() {
        return this.item.isEmpty() || this.count <= 0;
    }

    /**
     * An empty stack is copied as a new object here, where Minecraft's ItemStack returns the
     * shared empty stack.
     */
    public ItemStack m_41777_() {
        return new ItemStack(this.item, this.count);
    }

    public CompoundTag m_41739_(CompoundTag tag) {
        tag.putString("id", this.item);
        tag.m_128405_("Count", this.count);
        return tag;
    }

    public static ItemStack m_41712_(CompoundTag tag) {
        ItemStack stack = new ItemStack(tag.getString("id"), tag.m_128451_("Count"));
        return stack.m_41619_() ? f_41583_ : stack;
    }

    @Override
    public String toString() {
        return this.item + "*" + this.count;
    }
}
