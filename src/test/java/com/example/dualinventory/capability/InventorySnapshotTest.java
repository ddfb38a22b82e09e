/*
 * Checks InventorySnapshot against the stub inventory and tag classes: capture and apply copy
 * stacks both ways, save writes only filled slots plus list sizes, and load rebuilds lists from
 * those sizes. Expected values are compared as strings, so they rest on the stubs' toString
 * formats and the insertion order of tag keys.
 */
package com.example.dualinventory.capability;

import static org.junit.Assert.assertEquals;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import org.junit.Test;

public class InventorySnapshotTest {

    /**
     * Prints as *0, since its id is empty and its count 0.
     */
    private static final ItemStack EMPTY = ItemStack.f_41583_;

    /**
     * Count 3 on every test stack is why expected strings end in *3.
     */
    private static ItemStack stack(String item) {
        return new ItemStack(item, 3);
    }

    @Test
    public void captureTakesDeepCopiesOfMainArmorAndOffhandOnly() {
        Inventory live = new Inventory();
        live.f_35974_.set(5, stack("stone"));
        live.f_35975_.set(3, stack("helmet"));
        live.f_35976_.set(0, stack("shield"));
        InventorySnapshot snapshot = new InventorySnapshot();
        // Set before capture to show that capturing leaves the backpack field alone.
        snapshot.travelersBackpack = stack("backpack");
        snapshot.captureFrom(live);
        // Changing the live stack and offhand after capture must not reach the snapshot; the
        // expected stone*3 and shield*3 show the copies are separate objects.
        live.f_35974_.get(5).count = 9;
        live.f_35976_.set(0, EMPTY);

        assertEquals(36, snapshot.main.size());
        assertEquals("[stone*3, helmet*3, shield*3, backpack*3]",
            List.of(snapshot.main.get(5), snapshot.armor.get(3), snapshot.offhand, snapshot.travelersBackpack).toString());
    }

    @Test
    public void applyOverwritesWithCopiesAndEmptiesSlotsPastAShorterSnapshot() {
        InventorySnapshot snapshot = new InventorySnapshot();
        // The snapshot's main list starts empty, so it now holds one stack against the inventory's
        // 36.
        snapshot.main.add(stack("stone"));
        snapshot.armor.set(0, stack("boots"));
        Inventory live = new Inventory();
        live.f_35974_.set(1, stack("dirt"));
        live.f_35976_.set(0, stack("shield"));
        snapshot.applyTo(live);
        // The snapshot still reads 3 after this, which shows apply wrote a copy.
        live.f_35974_.get(0).count = 9;

        // Dirt in slot 1 and the shield both become *0: the first lies past the one-entry snapshot
        // list, the second takes the snapshot's default offhand.
        assertEquals("[stone*3, stone*9, *0, boots*3, *0]", List.of(snapshot.main.get(0), live.f_35974_.get(0),
            live.f_35974_.get(1), live.f_35975_.get(0), live.f_35976_.get(0)).toString());
    }

    @Test
    public void saveWritesSparseListsWithTheirSizes() {
        InventorySnapshot snapshot = new InventorySnapshot();
        snapshot.main = List.of(EMPTY, stack("stone"), EMPTY);
        snapshot.travelersBackpack = stack("backpack");
        snapshot.curiosData = List.of(EMPTY, stack("ring"));
        // Only slot 1 of main is written, with its index, and MainSize keeps the two empties;
        // all-empty armor gives an empty list with no size, while the empty offhand is still
        // written.
        assertEquals("{Main=[{Slot=1, id=stone, Count=3}], MainSize=3, Armor=[], Offhand={id=, Count=0}, "
            + "TravelersBackpack={id=backpack, Count=3}, Curios=[{Slot=1, id=ring, Count=3}], CuriosSize=2}",
            snapshot.save().toString());
    }

    @Test
    public void loadGivesBackWhatWasSavedWithItsTrailingEmpties() {
        InventorySnapshot saved = new InventorySnapshot();
        saved.main = List.of(stack("stone"), EMPTY);
        saved.armor.set(2, stack("chestplate"));
        saved.offhand = stack("shield");
        saved.travelersBackpack = stack("backpack");
        saved.curiosData = List.of(stack("ring"), EMPTY);
        InventorySnapshot loaded = new InventorySnapshot();
        loaded.load(saved.save());
        // Equal saves show that MainSize and CuriosSize brought back the trailing empty slots,
        // which leave no entries of their own.
        assertEquals(saved.save().toString(), loaded.save().toString());
    }

    @Test
    public void loadDefaultsWhatTheTagLacksAndIgnoresSlotsOutsideTheList() {
        // Slot 36 is one past the last index of a 36-slot list; the same entry serves Main and
        // Curios.
        CompoundTag entry = stack("stone").m_41739_(new CompoundTag());
        entry.m_128405_("Slot", 36);
        ListTag list = new ListTag();
        list.add(entry);
        CompoundTag tag = new CompoundTag();
        tag.m_128365_("Main", list);
        tag.m_128365_("Curios", list);
        InventorySnapshot snapshot = new InventorySnapshot();
        snapshot.offhand = stack("shield");
        snapshot.travelersBackpack = stack("backpack");
        snapshot.load(tag);
        // Without MainSize, main gets 36 slots and the slot-36 entry is dropped; without
        // CuriosSize, curios and the backpack are left out of the save, and the offhand comes back
        // empty.
        assertEquals("{Main=[], MainSize=36, Armor=[], Offhand={id=, Count=0}}", snapshot.save().toString());
    }
}
