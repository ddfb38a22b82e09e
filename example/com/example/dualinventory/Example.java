/*
 * Runs a full snapshot round trip from the command line: each argument puts one stack into an
 * empty inventory, a snapshot captures and saves it, and a second snapshot loads that tag into
 * another inventory whose filled slots are printed.
 */
package com.example.dualinventory;

import java.util.List;

import com.example.dualinventory.capability.InventorySnapshot;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/** The host's part: the four jobs on an inventory built from the arguments. */
public class Example {

    public static void main(String[] args) {
        Inventory live = new Inventory();
        for (String arg : args) {
            // An argument such as 37=helmet*1 splits on = or * into slot 37, item helmet and count
            // 1; a missing part or a non-number throws.
            String[] parts = arg.split("[=*]");
            slots(live, Integer.parseInt(parts[0])).set(0, new ItemStack(parts[1], Integer.parseInt(parts[2])));
        }
        InventorySnapshot snapshot = new InventorySnapshot();
        snapshot.captureFrom(live);
        CompoundTag tag = snapshot.save();
        System.out.println("saved: " + tag);

        InventorySnapshot loaded = new InventorySnapshot();
        loaded.load(tag);
        Inventory back = new Inventory();
        loaded.applyTo(back);
        for (int slot = 0; slot <= 40; slot++) {
            ItemStack stack = slots(back, slot).get(0);
            if (!stack.m_41619_()) System.out.println(slot + "=" + stack);
        }
    }

    /** The list from a slot on: 0-35 main, 36-39 armor, 40 offhand. */
    private static List<ItemStack> slots(Inventory inventory, int slot) {
        // Slot 38 skips the 36 main slots and lands on armor index 2; the sublist is a view, so
        // set(0) on it writes the inventory's own slot.
        int index = slot;
        for (List<ItemStack> list : List.of(inventory.f_35974_, inventory.f_35975_, inventory.f_35976_)) {
            if (index < list.size()) return list.subList(index, list.size());
            index -= list.size();
        }
        throw new IllegalArgumentException("no such slot: " + slot);
    }
}
