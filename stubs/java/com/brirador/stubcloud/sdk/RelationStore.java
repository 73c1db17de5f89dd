/*
 * Part of the stand-in for the vendor's SDK (the vendor's SDK is not served): the cache plugin's
 * relation store: which keys of one kind (a home, room, group, mesh...) hold which keys of another
 * kind, by the kinds' type numbers.
 */
package com.brirador.stubcloud.sdk;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class RelationStore {

    static final RelationStore INSTANCE = new RelationStore();

    /** parentType:parentKey:childType -> child keys */
    private final Map<String, Set<String>> relations = new HashMap<>();

    private RelationStore() {
    }

    private static String k(int parentType, String parentKey, int childType) {
        return parentType + ":" + parentKey + ":" + childType;
    }

    public synchronized void put(int parentType, String parentKey, int childType, String... children) {
        relations.computeIfAbsent(k(parentType, parentKey, childType), x -> new LinkedHashSet<>()).addAll(Arrays.asList(children));
    }

    public synchronized void remove(int parentType, String parentKey, int childType, String... children) {
        Set<String> set = relations.get(k(parentType, parentKey, childType));
        if (set != null) set.removeAll(Arrays.asList(children));
    }

    public synchronized Set<String> get(int parentType, String parentKey, int childType) {
        Set<String> set = relations.get(k(parentType, parentKey, childType));
        return set == null ? new HashSet<>() : new LinkedHashSet<>(set);
    }

    /** The keys of the given parent type that hold the child. */
    public synchronized Set<String> getReverse(int childType, String childKey, int parentType) {
        Set<String> parents = new LinkedHashSet<>();
        for (Map.Entry<String, Set<String>> e : relations.entrySet()) {
            String[] p = e.getKey().split(":", 3);
            if (p[0].equals(String.valueOf(parentType)) && p[2].equals(String.valueOf(childType)) && e.getValue().contains(childKey)) {
                parents.add(p[1]);
            }
        }
        return parents;
    }

    /** Drops everything the key holds. */
    public synchronized void clear(int parentType, String parentKey) {
        relations.keySet().removeIf(key -> key.startsWith(parentType + ":" + parentKey + ":"));
    }

    /** Drops every relation between the two kinds. */
    public synchronized void clear(int parentType, int childType) {
        Iterator<String> it = relations.keySet().iterator();
        while (it.hasNext()) {
            String[] p = it.next().split(":", 3);
            if (p[0].equals(String.valueOf(parentType)) && p[2].equals(String.valueOf(childType))) it.remove();
        }
    }
}
