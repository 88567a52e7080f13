/*
 * Derives the Go grammar from clike, using the filter to drop class-name and replacing keyword,
 * boolean, operator, number and string. The boolean token here also covers nil, iota and the blank
 * identifier _. A builtin token for predeclared types and functions is then inserted before
 * boolean, so names such as len or uint8 are claimed before the later tokens.
 */
package io.noties.prism4j.languages;

import org.jetbrains.annotations.NotNull;

import io.noties.prism4j.GrammarUtils;
import io.noties.prism4j.Prism4j;
import io.noties.prism4j.annotations.Extend;

import static java.util.regex.Pattern.CASE_INSENSITIVE;
import static java.util.regex.Pattern.compile;
import static io.noties.prism4j.Prism4j.pattern;
import static io.noties.prism4j.Prism4j.token;

@SuppressWarnings("unused")
@Extend("clike")
public class Prism_go {

  @NotNull
  public static Prism4j.Grammar create(@NotNull Prism4j prism4j) {

    // number allows a trailing i for imaginary literals, such as 2.5i. string accepts backquotes,
    // and because its body admits any character except a backslash, a backquoted string can span
    // several lines. operator includes := and the channel arrow <-.
    final Prism4j.Grammar go = GrammarUtils.extend(
      GrammarUtils.require(prism4j, "clike"),
      "go",
      new GrammarUtils.TokenFilter() {
        @Override
        public boolean test(@NotNull Prism4j.Token token) {
          return !"class-name".equals(token.name());
        }
      },
      token("keyword", pattern(compile("\\b(?:break|case|chan|const|continue|default|defer|else|fallthrough|for|func|go(?:to)?|if|import|interface|map|package|range|return|select|struct|switch|type|var)\\b"))),
      token("boolean", pattern(compile("\\b(?:_|iota|nil|true|false)\\b"))),
      token("operator", pattern(compile("[*\\/%^!=]=?|\\+[=+]?|-[=-]?|\\|[=|]?|&(?:=|&|\\^=?)?|>(?:>=?|=)?|<(?:<=?|=|-)?|:=|\\.\\.\\."))),
      token("number", pattern(compile("(?:\\b0x[a-f\\d]+|(?:\\b\\d+\\.?\\d*|\\B\\.\\d+)(?:e[-+]?\\d+)?)i?", CASE_INSENSITIVE))),
      token("string", pattern(
        compile("([\"'`])(\\\\[\\s\\S]|(?!\\1)[^\\\\])*\\1"),
        false,
        true
      ))
    );

    // clike doesn't have builtin
    GrammarUtils.insertBeforeToken(go, "boolean",
      token("builtin", pattern(compile("\\b(?:bool|byte|complex(?:64|128)|error|float(?:32|64)|rune|string|u?int(?:8|16|32|64)?|uintptr|append|cap|close|complex|copy|delete|imag|len|make|new|panic|print(?:ln)?|real|recover)\\b")))
    );

    return go;
  }
}
