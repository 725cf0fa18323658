// Stand-in for Mojang's Brigadier (not served by any registry here): written from the mod's callers.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;

/**
 * The command tree. Input is parsed word by word from the root (a node whose requirement fails for
 * the source is not found), and the last node's command runs with the parsed arguments.
 */
public class CommandDispatcher<S> {
    /**
     * The root is tried for every input; the literal and argument nodes below it come from
     * register.
     */
    private final CommandNode<S> root = new CommandNode<>("", null, null, s -> true, null);

    /** A literal that exists already takes the new branch into it. */
    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        Command<S> command = parse(root, new StringReader(input), arguments, source);
        return command.run(new CommandContext<>(source, input, arguments));
    }

    private Command<S> parse(CommandNode<S> node, StringReader reader, Map<String, Object> arguments, S source)
            throws CommandSyntaxException {
        if (!reader.canRead()) {
            if (node.getCommand() == null) {
                throw new CommandSyntaxException("Unknown or incomplete command", reader);
            }
            return node.getCommand();
        }
        if (node != root) {
            if (reader.peek() != ' ') {
                throw new CommandSyntaxException("Incorrect argument for command", reader);
            }
            reader.skip();
        }
        int start = reader.getCursor();
        CommandSyntaxException best = null;
        // Every usable child is tried, literals first, and a failed literal branch falls through
        // to the argument children, with the error that got furthest thrown at the end; Brigadier
        // considers only the literal child that matches the next word, when one does.
        for (CommandNode<S> child : ordered(node)) {
            if (!child.canUse(source)) {
                continue;
            }
            reader.setCursor(start);
            Map<String, Object> parsed = new HashMap<>(arguments);
            try {
                if (child.isLiteral()) {
                    if (!reader.readWord().equals(child.getName())) {
                        reader.setCursor(start);
                        throw new CommandSyntaxException("Unknown or incomplete command", reader);
                    }
                } else {
                    parsed.put(child.getName(), child.getType().parse(reader));
                }
                Command<S> command = parse(child, reader, parsed, source);
                arguments.putAll(parsed);
                return command;
            } catch (CommandSyntaxException e) {
                if (best == null || e.getCursor() > best.getCursor()) {
                    best = e;
                }
            }
        }
        reader.setCursor(start);
        throw best != null ? best : new CommandSyntaxException("Unknown or incomplete command", reader);
    }

    /** Literals are tried before arguments. */
    private List<CommandNode<S>> ordered(CommandNode<S> node) {
        List<CommandNode<S>> children = new ArrayList<>();
        node.getChildren().stream().filter(CommandNode::isLiteral).forEach(children::add);
        node.getChildren().stream().filter(c -> !c.isLiteral()).forEach(children::add);
        return children;
    }

    /** Completions for the word being typed at the end of the input, sorted. */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        TreeSet<String> result = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        suggest(root, new StringReader(input), new HashMap<>(), source, result);
        // The result is plain texts sorted case-insensitively, without the text ranges that
        // Brigadier's suggestions carry.
        return CompletableFuture.completedFuture(new Suggestions(new ArrayList<>(result)));
    }

    private void suggest(CommandNode<S> node, StringReader reader, Map<String, Object> arguments, S source,
            TreeSet<String> result) {
        if (node != root) {
            if (!reader.canRead() || reader.peek() != ' ') {
                return;
            }
            reader.skip();
        }
        int start = reader.getCursor();
        String remaining = reader.getRemaining();
        for (CommandNode<S> child : ordered(node)) {
            if (!child.canUse(source)) {
                continue;
            }
            reader.setCursor(start);
            Map<String, Object> parsed = new HashMap<>(arguments);
            boolean complete;
            try {
                if (child.isLiteral()) {
                    String word = reader.readWord();
                    complete = reader.canRead() && word.equals(child.getName());
                } else {
                    parsed.put(child.getName(), child.getType().parse(reader));
                    complete = reader.canRead();
                }
            } catch (CommandSyntaxException e) {
                complete = false;
            }
            if (complete) {
                suggest(child, reader, parsed, source, result);
            } else if (reader.getRemaining().isEmpty() || !remaining.contains(" ")) {
                for (String text : candidates(child, reader.getString(), parsed, source)) {
                    // The typed prefix is matched here, ignoring case; Brigadier's dispatcher
                    // leaves that filtering to each argument type or provider.
                    if (text.toLowerCase().startsWith(remaining.toLowerCase())) {
                        result.add(text);
                    }
                }
            }
        }
    }

    private List<String> candidates(CommandNode<S> child, String input, Map<String, Object> arguments, S source) {
        if (child.isLiteral()) {
            return List.of(child.getName());
        }
        CommandContext<S> context = new CommandContext<>(source, input, arguments);
        SuggestionsBuilder builder = new SuggestionsBuilder();
        try {
            CompletableFuture<Suggestions> future = child.getSuggestionsProvider() != null
                    ? child.getSuggestionsProvider().getSuggestions(context, builder)
                    : child.getType().listSuggestions(context, builder);
            return future.join().getList();
        } catch (CommandSyntaxException e) {
            return List.of();
        }
    }
}
