/*
 * Defines the C highlighting grammar by deriving it from the clike grammar, which is fetched with
 * GrammarUtils.require. The filter drops the inherited class-name and boolean tokens, and the
 * keyword, operator and number tokens are passed in to replace the clike ones of the same name.
 * Macro and constant tokens are then inserted ahead of string, so preprocessor lines and
 * predefined names are claimed before string matching runs. The cpp grammar extends the grammar
 * returned here.
 */
package io.noties.prism4j.languages;

import org.jetbrains.annotations.NotNull;

import io.noties.prism4j.GrammarUtils;
import io.noties.prism4j.Prism4j;
import io.noties.prism4j.annotations.Extend;

import static java.util.regex.Pattern.CASE_INSENSITIVE;
import static java.util.regex.Pattern.MULTILINE;
import static java.util.regex.Pattern.compile;
import static io.noties.prism4j.Prism4j.grammar;
import static io.noties.prism4j.Prism4j.pattern;
import static io.noties.prism4j.Prism4j.token;

@SuppressWarnings("unused")
@Extend("clike")
public class Prism_c {

  @NotNull
  public static Prism4j.Grammar create(@NotNull Prism4j prism4j) {

    // number accepts hex or decimal with an optional exponent, then any run of f, u or l suffix
    // letters in either case, for example 0x1Fu or 1.5e-3f.
    final Prism4j.Grammar c = GrammarUtils.extend(
      GrammarUtils.require(prism4j, "clike"),
      "c",
      new GrammarUtils.TokenFilter() {
        @Override
        public boolean test(@NotNull Prism4j.Token token) {
          final String name = token.name();
          // Returning false drops the token, so the C grammar starts without class-name and
          // boolean, and the cpp grammar has to add them back.
          return !"class-name".equals(name) && !"boolean".equals(name);
        }
      },
      token("keyword", pattern(compile("\\b(?:_Alignas|_Alignof|_Atomic|_Bool|_Complex|_Generic|_Imaginary|_Noreturn|_Static_assert|_Thread_local|asm|typeof|inline|auto|break|case|char|const|continue|default|do|double|else|enum|extern|float|for|goto|if|int|long|register|return|short|signed|sizeof|static|struct|switch|typedef|union|unsigned|void|volatile|while)\\b"))),
      token("operator", pattern(compile("-[>-]?|\\+\\+?|!=?|<<?=?|>>?=?|==?|&&?|\\|\\|?|[~^%?*\\/]"))),
      token("number", pattern(compile("(?:\\b0x[\\da-f]+|(?:\\b\\d+\\.?\\d*|\\B\\.\\d+)(?:e[+-]?\\d+)?)[ful]*", CASE_INSENSITIVE)))
    );

    // With lookbehind on, the leading whitespace group is not part of the macro. The body runs
    // across backslash-newline continuations, so a multi-line define forms one macro token aliased
    // property. Inside it, an include target is tagged as string and the directive word is aliased
    // keyword, so #include <stdio.h> yields a directive include and a string <stdio.h>.
    GrammarUtils.insertBeforeToken(c, "string",
      token("macro", pattern(
        compile("(^\\s*)#\\s*[a-z]+(?:[^\\r\\n\\\\]|\\\\(?:\\r\\n|[\\s\\S]))*", CASE_INSENSITIVE | MULTILINE),
        true,
        false,
        "property",
        grammar("inside",
          token("string", pattern(compile("(#\\s*include\\s*)(?:<.+?>|(\"|')(?:\\\\?.)+?\\2)"), true)),
          token("directive", pattern(
            compile("(#\\s*)\\b(?:define|defined|elif|else|endif|error|ifdef|ifndef|if|import|include|line|pragma|undef|using)\\b"),
            true,
            false,
            "keyword"
          ))
        )
      )),
      token("constant", pattern(compile("\\b(?:__FILE__|__LINE__|__DATE__|__TIME__|__TIMESTAMP__|__func__|EOF|NULL|SEEK_CUR|SEEK_END|SEEK_SET|stdin|stdout|stderr)\\b")))
    );

    return c;
  }
}
