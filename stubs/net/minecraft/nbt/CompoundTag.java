// Stand-in for Minecraft's CompoundTag: named values; what is absent reads as 0 or empty.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128365_(String key, Object tag) {
        this.values.put(key, tag);
    }

    public void m_128405_(String key, int value) {
        this.values.put(key, value);
    }

    public void putString(String key, String value) {
        this.values.put(key, value);
    }

    public boolean m_128441_(String key) {
        return this.values.containsKey(key);
    }

    public int m_128451_(String key) {
        return (int) this.values.getOrDefault(key, 0);
    }

    public String getString(String key) {
        return (String) this.values.getOrDefault(key, "");
    }

    /**
     * The type argument is ignored here, unlike Minecraft's CompoundTag, which gives an empty list
     * when the stored list holds another tag type.
     */
    public ListTag m_128437_(String key, int type) {
        return (ListTag) this.values.getOrDefault(key, new ListTag());
    }

    public CompoundTag m_128469_(String key) {
        return (CompoundTag) this.values.getOrDefault(key, new CompoundTag());
    }

    @Override
    public String toString() {
        return this.values.toString();
    }
}
