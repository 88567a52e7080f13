/*
 * Defines a standalone Python grammar as an ordered token list. Comments and strings come first,
 * so later tokens such as keyword or number never match inside them.
 */
package io.noties.prism4j.languages;

import org.jetbrains.annotations.NotNull;

import io.noties.prism4j.Prism4j;

import static java.util.regex.Pattern.CASE_INSENSITIVE;
import static java.util.regex.Pattern.compile;
import static io.noties.prism4j.Prism4j.grammar;
import static io.noties.prism4j.Prism4j.pattern;
import static io.noties.prism4j.Prism4j.token;

@SuppressWarnings("unused")
public class Prism_python {

  @NotNull
  public static Prism4j.Grammar create(@NotNull Prism4j prism4j) {
    // The comment token's lookbehind stops a # after a backslash from starting a comment.
    // Triple-quoted strings come before plain ones, so """ is not read as an empty string plus a
    // quote. The function and class-name tokens leave def or class out of the token through their
    // lookbehind group. The number token accepts forms like 0x1F, 0b101, 1.5e3j and .5, where the
    // \B(?=\.) branch admits the leading dot. and, or and not are treated as operators, not
    // keywords.
    return grammar("python",
      token("comment", pattern(
        compile("(^|[^\\\\])#.*"),
        true
      )),
      token("triple-quoted-string", pattern(
        compile("(\"\"\"|''')[\\s\\S]+?\\1"),
        false,
        true,
        "string"
      )),
      token("string", pattern(
        compile("(\"|')(?:\\\\.|(?!\\1)[^\\\\\\r\\n])*\\1"),
        false,
        true
      )),
      token("function", pattern(
        compile("((?:^|\\s)def[ \\t]+)[a-zA-Z_]\\w*(?=\\s*\\()"),
        true
      )),
      token("class-name", pattern(
        compile("(\\bclass\\s+)\\w+", CASE_INSENSITIVE),
        true
      )),
      token("keyword", pattern(compile("\\b(?:as|assert|async|await|break|class|continue|def|del|elif|else|except|exec|finally|for|from|global|if|import|in|is|lambda|nonlocal|pass|print|raise|return|try|while|with|yield)\\b"))),
      token("builtin", pattern(compile("\\b(?:__import__|abs|all|any|apply|ascii|basestring|bin|bool|buffer|bytearray|bytes|callable|chr|classmethod|cmp|coerce|compile|complex|delattr|dict|dir|divmod|enumerate|eval|execfile|file|filter|float|format|frozenset|getattr|globals|hasattr|hash|help|hex|id|input|int|intern|isinstance|issubclass|iter|len|list|locals|long|map|max|memoryview|min|next|object|oct|open|ord|pow|property|range|raw_input|reduce|reload|repr|reversed|round|set|setattr|slice|sorted|staticmethod|str|sum|super|tuple|type|unichr|unicode|vars|xrange|zip)\\b"))),
      token("boolean", pattern(compile("\\b(?:True|False|None)\\b"))),
      token("number", pattern(
        compile("(?:\\b(?=\\d)|\\B(?=\\.))(?:0[bo])?(?:(?:\\d|0x[\\da-f])[\\da-f]*\\.?\\d*|\\.\\d+)(?:e[+-]?\\d+)?j?\\b", CASE_INSENSITIVE)
      )),
      token("operator", pattern(compile("[-+%=]=?|!=|\\*\\*?=?|\\/\\/?=?|<[<=>]?|>[=>]?|[&|^~]|\\b(?:or|and|not)\\b"))),
      token("punctuation", pattern(compile("[{}\\[\\];(),.:]")))
    );
  }
}
