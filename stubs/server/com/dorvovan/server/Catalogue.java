// Stands in for the app's backend, which can't be had here: the read-only seed catalogue (curated
// ingredients, recipes per course, moods) of the replacement server, read from catalogue.json beside
// this file.
package com.dorvovan.server;

import com.dorvovan.protobufs.CPBCuratedIngredientNode;
import com.dorvovan.protobufs.CPBRecipe;
import com.dorvovan.protobufs.CPBResourceId;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Catalogue {

    /** Recipe ids are fixed: FIRST_RECIPE_ID + position in the data file. */
    static final long FIRST_RECIPE_ID = 1001;
    static final int SEARCH_CAP = 50;

    final List<String> moods = new ArrayList<>();
    /** Curated nodes by label, with parents and children filled in. */
    final Map<String, CPBCuratedIngredientNode> nodes = new LinkedHashMap<>();
    final Map<String, List<String>> aliases = new HashMap<>();
    /** Full recipes (ingredients and instructions) by id, in file order. */
    final Map<Long, CPBRecipe> recipes = new LinkedHashMap<>();

    static Catalogue load() {
        try (InputStream in = open()) {
            return new Catalogue(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read catalogue.json", e);
        }
    }

    /** Class-path resource first (the test class path copies it), else the file beside the source. */
    private static InputStream open() throws IOException {
        InputStream in = Catalogue.class.getResourceAsStream("catalogue.json");
        if (in != null) return in;
        for (String dir : new String[] {"stubs/server/com/dorvovan/server", "."}) {
            Path p = Paths.get(dir, "catalogue.json");
            if (Files.exists(p)) return Files.newInputStream(p);
        }
        throw new IOException("catalogue.json not found on the class path or in stubs/server/com/dorvovan/server");
    }

    private Catalogue(JsonObject root) {
        for (JsonElement m : root.getAsJsonArray("moods")) moods.add(m.getAsString());

        Map<String, List<String>> parents = new LinkedHashMap<>();
        Map<String, List<String>> children = new HashMap<>();
        Map<String, JsonArray> rows = new LinkedHashMap<>();
        for (JsonElement e : root.getAsJsonArray("ingredients")) {
            JsonArray a = e.getAsJsonArray();
            String label = a.get(0).getAsString();
            rows.put(label, a);
            List<String> ps = split(a.get(4).getAsString(), " ");
            parents.put(label, ps);
            for (String p : ps) children.computeIfAbsent(p, k -> new ArrayList<>()).add(label);
            aliases.put(label, a.size() > 5 ? split(a.get(5).getAsString(), ",") : Collections.emptyList());
        }
        for (Map.Entry<String, JsonArray> e : rows.entrySet()) {
            JsonArray a = e.getValue();
            nodes.put(e.getKey(), new CPBCuratedIngredientNode.Builder().label(e.getKey()).name(a.get(1).getAsString())
                    .location_in_house(a.get(2).getAsString()).location_in_store(a.get(3).getAsString())
                    .parents(parents.get(e.getKey()))
                    .children(children.getOrDefault(e.getKey(), Collections.emptyList()))
                    .has_image(false).build());
        }

        long id = FIRST_RECIPE_ID;
        for (JsonElement e : root.getAsJsonArray("recipes")) {
            JsonObject r = e.getAsJsonObject();
            List<CPBRecipe.Ingredient> ings = new ArrayList<>();
            for (JsonElement ie : r.getAsJsonArray("i")) {
                JsonArray a = ie.getAsJsonArray();
                String label = a.get(0).getAsString();
                if (!nodes.containsKey(label)) throw new IllegalStateException("recipe label not in catalogue: " + label);
                ings.add(new CPBRecipe.Ingredient.Builder().label(label).name(nodes.get(label).name)
                        .amount(a.get(1).getAsFloat()).unit(a.get(2).getAsString())
                        .description(a.get(3).getAsString()).build());
            }
            List<CPBRecipe.Instruction> steps = new ArrayList<>();
            for (JsonElement xe : r.getAsJsonArray("x")) {
                JsonArray a = xe.getAsJsonArray();
                steps.add(new CPBRecipe.Instruction.Builder().text(a.get(0).getAsString())
                        .type(CPBRecipe.Instruction.Type.values()[a.get(1).getAsInt()])
                        .duration(a.get(2).getAsInt() * 60).build());
            }
            String summary = r.get("d").getAsString();
            recipes.put(id, new CPBRecipe.Builder().id(new CPBResourceId.Builder().id(id).build())
                    .name(r.get("n").getAsString()).summary(summary).description(summary)
                    .preparation_time(r.get("p").getAsInt()).cooking_time(r.get("t").getAsInt())
                    .serving_size(r.get("s").getAsInt()).moods(strings(r.getAsJsonArray("m")))
                    .courses(strings(r.getAsJsonArray("c"))).ingredients(ings).instructions(steps)
                    .authors(Collections.singletonList(new CPBRecipe.Author.Builder().full_name("Test Kitchen").build()))
                    .book("Weeknight Table").can_scale(true).difficulty(CPBRecipe.Difficulty.BEGINNER)
                    .publish_state(CPBRecipe.PublishState.PUBLISHED).build());
            id++;
        }
    }

    private static List<String> split(String s, String sep) {
        List<String> out = new ArrayList<>();
        for (String p : s.split(sep)) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    /** The curated node, or for an unknown label a bare node named after the label. */
    CPBCuratedIngredientNode node(String label) {
        CPBCuratedIngredientNode n = label == null ? null : nodes.get(label);
        if (n != null) return n;
        return new CPBCuratedIngredientNode.Builder().label(label).name(humanise(label)).has_image(false).build();
    }

    String name(String label) {
        return node(label).name;
    }

    static String humanise(String label) {
        if (label == null) return null;
        StringBuilder sb = new StringBuilder();
        for (String w : label.replaceFirst("^ig_", "").split("_")) {
            if (w.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        }
        return sb.toString();
    }

    /** True when a is b, or one is an ancestor of the other (ig_chicken ~ ig_chicken_thighs). */
    boolean related(String a, String b) {
        if (a == null || b == null) return false;
        return a.equalsIgnoreCase(b) || isA(a, b) || isA(b, a);
    }

    private boolean isA(String label, String ancestor) {
        CPBCuratedIngredientNode n = nodes.get(label);
        if (n == null) return false;
        for (String p : n.parents) if (p.equals(ancestor) || isA(p, ancestor)) return true;
        return false;
    }

    /**
     * Case-insensitive match on name, aliases and label: prefix matches first, then substring
     * matches, each alphabetical by name. generic keeps only nodes without a parent.
     */
    List<CPBCuratedIngredientNode> search(String text, boolean generic) {
        String q = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) return Collections.emptyList();
        List<CPBCuratedIngredientNode> prefix = new ArrayList<>(), inner = new ArrayList<>();
        for (CPBCuratedIngredientNode n : nodes.values()) {
            if (generic && !n.parents.isEmpty()) continue;
            List<String> keys = new ArrayList<>(Arrays.asList(n.name, n.label, n.label.replaceFirst("^ig_", "").replace('_', ' ')));
            keys.addAll(aliases.get(n.label));
            int best = 2;
            for (String k : keys) {
                String kl = k.toLowerCase(Locale.ROOT);
                if (kl.startsWith(q)) best = 0;
                else if (best > 1 && kl.contains(q)) best = 1;
            }
            if (best == 0) prefix.add(n);
            else if (best == 1) inner.add(n);
        }
        prefix.sort((x, y) -> x.name.compareToIgnoreCase(y.name));
        inner.sort((x, y) -> x.name.compareToIgnoreCase(y.name));
        prefix.addAll(inner);
        return prefix.size() > SEARCH_CAP ? new ArrayList<>(prefix.subList(0, SEARCH_CAP)) : prefix;
    }
}
