/*
 * Holds a copy of a player inventory's main list, its four armor slots and its one offhand slot,
 * plus a backpack stack and an extra item list, and writes all of it to and from a compound tag.
 * captureFrom copies stacks out of the live inventory and applyTo copies them back, so the
 * snapshot and the inventory never share stack objects. save and load go through writeList and
 * readList, which store each kept stack with its "Slot" index and rebuild lists at a length saved
 * beside them.
 */
package com.example.dualinventory.capability;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * An in-memory copy of a player's vanilla inventory.
 * <p>
 * Stores <em>deep copies</em> of {@link ItemStack}s rather than the underlying
 * list references.
 */
public class InventorySnapshot {

    /** Number of armor slots in a vanilla player inventory. */
    public static final int ARMOR_SIZE = 4;

    /** Main storage + hotbar contents. Sized to whatever the live inventory had. */
    public List<ItemStack> main = new ArrayList<>();
    /** Worn armor, indexed 0..3. */
    public final NonNullList<ItemStack> armor = NonNullList.m_122780_(ARMOR_SIZE, ItemStack.f_41583_);
    /** Offhand slot. */
    public ItemStack offhand = ItemStack.f_41583_;
    /** Traveler's Backpack item. */
    public ItemStack travelersBackpack = ItemStack.f_41583_;
    /** Curios items, stored as a flat list. */
    public List<ItemStack> curiosData = new ArrayList<>();

    /** Capture the live inventory into this snapshot. Takes deep copies. */
    public void captureFrom(Inventory inventory) {
        int size = inventory.f_35974_.size();
        // The list is rebuilt at the live size, so the snapshot follows whatever main size the
        // inventory had; travelersBackpack and curiosData are not touched by capture or apply.
        this.main = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            this.main.add(inventory.f_35974_.get(i).m_41777_());
        }
        for (int i = 0; i < ARMOR_SIZE; i++) {
            this.armor.set(i, inventory.f_35975_.get(i).m_41777_());
        }
        this.offhand = inventory.f_35976_.get(0).m_41777_();
    }

    /** Apply this snapshot back onto a live inventory, overwriting its contents. */
    public void applyTo(Inventory inventory) {
        int size = inventory.f_35974_.size();
        for (int i = 0; i < size; i++) {
            // Live slots past the snapshot's length get f_41583_, and snapshot entries past the
            // live size are dropped; e.g. a 36-entry snapshot on a 40-slot list sets slots 36 to
            // 39 to f_41583_.
            ItemStack stack = i < this.main.size() ? this.main.get(i).m_41777_() : ItemStack.f_41583_;
            inventory.f_35974_.set(i, stack);
        }
        for (int i = 0; i < ARMOR_SIZE; i++) {
            inventory.f_35975_.set(i, this.armor.get(i).m_41777_());
        }
        inventory.f_35976_.set(0, this.offhand.m_41777_());
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("Main", writeList(this.main));
        // The length is saved on its own because writeList leaves out some stacks, so it cannot be
        // read back from the "Main" entries.
        tag.m_128405_("MainSize", this.main.size());
        tag.m_128365_("Armor", writeList(this.armor));
        tag.m_128365_("Offhand", this.offhand.m_41739_(new CompoundTag()));
        if (!this.travelersBackpack.m_41619_()) {
            tag.m_128365_("TravelersBackpack", this.travelersBackpack.m_41739_(new CompoundTag()));
        }
        if (!this.curiosData.isEmpty()) {
            tag.m_128365_("Curios", writeList(this.curiosData));
            tag.m_128405_("CuriosSize", this.curiosData.size());
        }
        return tag;
    }

    public void load(CompoundTag tag) {
        // 36 = default vanilla main inventory size; 10 = compound tag type id
        int mainSize = tag.m_128441_("MainSize") ? tag.m_128451_("MainSize") : 36;
        this.main = new ArrayList<>(mainSize);
        // Pre-filling gives readList slots to set, since it only sets indices below the list's
        // size.
        for (int i = 0; i < mainSize; i++) this.main.add(ItemStack.f_41583_);
        readList(tag.m_128437_("Main", 10), this.main);

        // Armor keeps its fixed length of four, so any saved Slot of 4 or more is ignored.
        readList(tag.m_128437_("Armor", 10), this.armor);

        this.offhand = tag.m_128441_("Offhand") ? ItemStack.m_41712_(tag.m_128469_("Offhand")) : ItemStack.f_41583_;
        this.travelersBackpack = tag.m_128441_("TravelersBackpack")
            ? ItemStack.m_41712_(tag.m_128469_("TravelersBackpack"))
            : ItemStack.f_41583_;

        // Without CuriosSize the list is empty, and readList's bounds check then discards every
        // "Curios" entry.
        int curiosSize = tag.m_128441_("CuriosSize") ? tag.m_128451_("CuriosSize") : 0;
        this.curiosData = new ArrayList<>(curiosSize);
        for (int i = 0; i < curiosSize; i++) this.curiosData.add(ItemStack.f_41583_);
        readList(tag.m_128437_("Curios", 10), this.curiosData);
    }

    private static ListTag writeList(List<ItemStack> list) {
        ListTag out = new ListTag();
        for (int i = 0; i < list.size(); i++) {
            ItemStack stack = list.get(i);
            if (!stack.m_41619_()) {
                CompoundTag c = new CompoundTag();
                // The stored index lets readList put stacks back around gaps; e.g. stacks only at
                // 0 and 5 give two entries, with Slot 0 and Slot 5.
                c.m_128405_("Slot", i);
                stack.m_41739_(c);
                out.add(c);
            }
        }
        return out;
    }

    private static void readList(ListTag in, List<ItemStack> dest) {
        // Clearing first means slots missing from the tag end up as f_41583_ instead of keeping
        // earlier contents.
        for (int i = 0; i < dest.size(); i++) dest.set(i, ItemStack.f_41583_);
        for (int i = 0; i < in.size(); i++) {
            CompoundTag c = in.m_128728_(i);
            int slot = c.m_128451_("Slot");
            // Negative or too-large slots are skipped rather than growing the list.
            if (slot >= 0 && slot < dest.size()) {
                dest.set(slot, ItemStack.m_41712_(c));
            }
        }
    }
}
