/*
 * Builds a boolean query string from advanced filter conditions that may carry parentheses. The
 * stages share one map from integer keys to token lists, where a token is a parenthesis, AND/OR,
 * or the decimal form of a key. resolveMap turns every matched bracket into a new list stored
 * under a fresh key, so nested brackets become a tree of lists. restore walks that tree
 * recursively, replacing each numeric token with whatever its key maps to. fixParenthese only
 * rewrites lists, so it can run between these stages.
 */
package com.taobao.kelude.common.util;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 高级筛选条件的括号处理，搜索驱动按以下步骤把一组高级筛选条件拼成查询串：
 * <ol>
 * <li>preProcess：把条件列表转为记号列表，记号为 "("、")"、"AND"/"OR" 以及代表每个条件的 hashCode；</li>
 * <li>驱动把每个条件的表达式放入map（条件的hashCode -> [表达式]），并放入记号列表本身（列表的hashCode -> 列表）；</li>
 * <li>resolveMap：把成对的括号解析为子记号列表放入map（key为子列表的hashCode），原列表中以该key代替整个括号；</li>
 * <li>fixParenthese：去掉没有配对的括号；</li>
 * <li>restore：按map把记号列表还原为查询串，多个子表达式各自加括号，以保持运算的优先级。</li>
 * </ol>
 */
public class AdvancedFilterUtil {

    public static final String PARENTHESIS_LEFT  = "(";

    public static final String PARENTHESIS_RIGHT = ")";

    /**
     * 把筛选条件转为记号列表。每个条件的与或（andOr）连接它与下一个条件
     *
     * @param filters 高级筛选条件
     * @return 记号列表
     */
    public static List<String> preProcess(List<AdvancedFilter> filters) {
        List<String> tokens = new ArrayList<String>();
        for (int i = 0; i < filters.size(); i++) {
            AdvancedFilter filter = filters.get(i);
            if (Boolean.TRUE.equals(filter.getLeftParentheses())) {
                tokens.add(PARENTHESIS_LEFT);
            }
            // The condition becomes the decimal text of its hashCode; restore later parses it back
            // with toKey, and negative hashes such as "-42" parse as well.
            tokens.add(String.valueOf(filter.hashCode()));
            if (Boolean.TRUE.equals(filter.getRightParentheses())) {
                tokens.add(PARENTHESIS_RIGHT);
            }
            // An operator is emitted only between conditions, so the last filter's andOr is never
            // read; anything but "or" in any case, including null, becomes AND.
            if (i < filters.size() - 1) {
                tokens.add(AdvancedFilter.BOOLEAN_CLAUSE_OR.equalsIgnoreCase(filter.getAndOr())
                        ? AdvancedFilter.BOOLEAN_CLAUSE_OR : AdvancedFilter.BOOLEAN_CLAUSE_AND);
            }
        }
        return tokens;
    }

    /**
     * 从start位置起，把map中key对应的记号列表里成对的括号解析为子记号列表（递归解析嵌套的括号），
     * 子列表以其hashCode为key放入map，原列表中整个括号替换为该key。没有配对的括号保留在原处
     *
     * @param start 起始位置
     * @param key 待解析的记号列表在map中的key
     * @param map key -> 记号列表
     */
    public static void resolveMap(int start, Integer key, Map<Integer, List<String>> map) {
        List<String> tokens = map.get(key);
        // An unknown key means there is nothing to resolve.
        if (tokens == null) {
            return;
        }
        // size() is re-read on every pass because a resolved bracket shrinks the list.
        for (int i = start; i < tokens.size(); i++) {
            if (!PARENTHESIS_LEFT.equals(tokens.get(i))) {
                continue;
            }
            int end = findRightParenthese(tokens, i);
            // An unmatched "(" is left in place; restore skips parenthesis tokens anyway.
            if (end < 0) {
                continue;
            }
            // The tokens are copied because the subList view is cleared below.
            List<String> group = new ArrayList<String>(tokens.subList(i + 1, end));
            Integer groupKey = group.hashCode();
            // If the hash is already a key (a condition's hash, or an identical group), the next
            // free integer is used; with 100 and 101 taken, 102 is chosen, so a key need not equal
            // its list's hashCode.
            while (map.containsKey(groupKey)) {
                groupKey++;
            }
            map.put(groupKey, group);
            // Brackets nested inside the group are resolved first, from its start, because the
            // group holds only the inner tokens.
            resolveMap(0, groupKey, map);
            tokens.subList(i, end + 1).clear();
            // The bracket collapses to one key token: ["(","11","AND","12",")","OR","13"] becomes
            // ["g","OR","13"], where g holds ["11","AND","12"], and scanning resumes after g.
            tokens.add(i, String.valueOf(groupKey));
        }
    }

    /**
     * 去掉map中每个记号列表里没有配对的括号
     */
    public static void fixParenthese(Map<Integer, List<String>> map) {
        for (Map.Entry<Integer, List<String>> entry : map.entrySet()) {
            entry.setValue(fixParenthese(entry.getValue()));
        }
    }

    /**
     * 去掉记号列表中没有配对的括号
     *
     * @return 新的记号列表
     */
    public static List<String> fixParenthese(List<String> tokens) {
        // A stack pairs each ")" with the most recent open "("; e.g. [")","(","1","(","2",")"]
        // drops indexes 0 and 1, giving ["1","(","2",")"].
        Set<Integer> unmatched = new HashSet<Integer>();
        Deque<Integer> lefts = new ArrayDeque<Integer>();
        for (int i = 0; i < tokens.size(); i++) {
            String token = tokens.get(i);
            if (PARENTHESIS_LEFT.equals(token)) {
                lefts.push(i);
            } else if (PARENTHESIS_RIGHT.equals(token)) {
                if (lefts.isEmpty()) {
                    unmatched.add(i);
                } else {
                    lefts.pop();
                }
            }
        }
        // Any "(" still on the stack at the end has no partner.
        unmatched.addAll(lefts);
        List<String> fixed = new ArrayList<String>();
        for (int i = 0; i < tokens.size(); i++) {
            if (!unmatched.contains(i)) {
                fixed.add(tokens.get(i));
            }
        }
        return fixed;
    }

    /**
     * 把（已经resolveMap解析过的）记号列表还原为查询串：key换成map中对应的表达式，空的表达式连同其连接词一并略去
     *
     * @param tokens 记号列表
     * @param map key -> 记号列表
     * @return 查询串，没有表达式时为空串
     */
    public static String restore(List<String> tokens, Map<Integer, List<String>> map) {
        // operators.get(i-1) joins operands i-1 and i.
        List<String> operands = new ArrayList<String>();
        List<String> operators = new ArrayList<String>();
        String operator = null;
        for (String token : tokens) {
            if (AdvancedFilter.BOOLEAN_CLAUSE_AND.equals(token) || AdvancedFilter.BOOLEAN_CLAUSE_OR.equals(token)) {
                // The operator is held until the next kept operand, so one after a dropped operand
                // wins: "a AND <blank> OR b" yields "(a) OR (b)".
                operator = token;
                continue;
            }
            if (PARENTHESIS_LEFT.equals(token) || PARENTHESIS_RIGHT.equals(token)) {
                continue;
            }
            Integer key = toKey(token);
            // A numeric token found in the map is expanded recursively; other tokens, including
            // numbers missing from the map, stay literal.
            String operand = key != null && map.containsKey(key) ? restore(map.get(key), map) : token;
            if (StringUtils.isBlank(operand)) {
                continue;
            }
            if (!operands.isEmpty()) {
                // Two operands with no connective between them are joined with AND.
                operators.add(operator == null ? AdvancedFilter.BOOLEAN_CLAUSE_AND : operator);
            }
            operands.add(operand.trim());
            operator = null;
        }
        // A lone operand is returned unbracketed; with no operands the builder stays empty.
        if (operands.size() == 1) {
            return operands.get(0);
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < operands.size(); i++) {
            if (i > 0) {
                builder.append(" ").append(operators.get(i - 1)).append(" ");
            }
            // With two or more operands each is bracketed, so nested results keep their grouping,
            // e.g. "((a) AND (b)) OR (c)".
            builder.append(PARENTHESIS_LEFT).append(operands.get(i)).append(PARENTHESIS_RIGHT);
        }
        return builder.toString();
    }

    /**
     * Depth counting starts at the "(" at left and returns the index where depth returns to zero,
     * or -1 if it never does.
     */
    private static int findRightParenthese(List<String> tokens, int left) {
        int depth = 0;
        for (int i = left; i < tokens.size(); i++) {
            String token = tokens.get(i);
            if (PARENTHESIS_LEFT.equals(token)) {
                depth++;
            } else if (PARENTHESIS_RIGHT.equals(token)) {
                depth--;
                if (depth == 0) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Expression text and operators give null here, which restore treats as literal.
     */
    private static Integer toKey(String token) {
        try {
            return Integer.valueOf(token);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
