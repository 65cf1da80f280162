/*
 * Reads a passcode restriction policy from a Bundle of options once, in the constructor, into
 * public fields, and then checks candidate passcodes against it. Regex rules are read as numbered
 * keys for each rule group, and character-class minimums are read as plain integer keys.
 * validatePasscode is the entry point: it rejects an empty passcode, then checkPasscode runs the
 * disallowed, required and allowed regex checks and finally the character counts, stopping at the
 * first failure. Failures carry a localized message resolved through the stored Context, which
 * validatePasscode wraps in a PasscodeValidationError, and success is signalled by a null return.
 */
package com.qualevik.sdk.authenticator.capture;

import android.content.Context;
import android.os.Bundle;

import com.qualevik.sdk.authenticator.R;
import com.qualevik.sdk.authenticator.util.BundleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.PatternSyntaxException;

import unnamed.CommonHelpers;

public class SilentSRPPasscodeRestrictionsManager {

	/**
	 * Each list is null, not empty, when the options hold no rule for its group, because
	 * parseRules then returns its null default; the check methods treat a null list as passing.
	 */
	public List<RegexRule> allowedRules;
	public List<RegexRule> disallowedRules;
	public List<RegexRule> requiredRules;
	public int requiredDigitCount;
	public int requiredUpperCaseCount;
	public int requiredLowerCaseCount;
	public int requiredSymbolCount;
	public int requiredVarietyCount;
    /**
     * True when at least one regex rule or one positive count minimum was read; it is only ever
     * set to true, so the order in which the constructor fills fields does not change it.
     */
    public boolean hasRules;
    public boolean denyConsecutive;
    public int maxLength;
    public String type;
    
    public Context context;
    public Bundle options;

    /**
     * Fallbacks used when the options lack length.max or type.
     */
    public static int defaultMaxLength = 32;
    public static String defaultType = "NUMERIC";

    public SilentSRPPasscodeRestrictionsManager(final Bundle options, Context context) {

        this.options = options;
        this.context = context;

        /**
         * If the restrictions policy contains an 'allowedRegEx' policy then we must check whether
         * the passcode matches any of the rules when the passcode changes (success is an OR condition).
         */
        allowedRules = parseRules("allowedRegEx", null);

        /**
         * If the restrictions policy contains a 'requiredRegEx' we must check that the passcode
         * matches all of the rules when the passcode changes (success is an AND condition)
         */
        requiredRules = parseRules("requiredRegEx", null);

        /**
         * If the restrictions policy contains a 'disallowedRegEx' we must check that the passcode
         * does not match any of the rules when the passcode changes (failure is an OR condition)
         */
        disallowedRules = parseRules("disallowedRegEx", null);

        // A missing count key defaults to 0, which makes the matching check in
        // checkCharacterCounts always pass.
        requiredDigitCount = BundleUtils.getInt(options, "requiredDigitCount", 0);
        requiredUpperCaseCount = BundleUtils.getInt(options, "requiredUpperCaseCount", 0);
        requiredLowerCaseCount = BundleUtils.getInt(options, "requiredLowerCaseCount", 0);
        requiredSymbolCount = BundleUtils.getInt(options, "requiredSymbolCount", 0);
        requiredVarietyCount = BundleUtils.getInt(options, "requiredVarietyCount", 0);

        if (requiredDigitCount > 0 || requiredUpperCaseCount > 0 || requiredLowerCaseCount > 0 ||
                requiredSymbolCount > 0 || requiredVarietyCount > 0) {
            hasRules = true;
        }

        denyConsecutive = BundleUtils.getBoolean(options, "denyConsecutive", false);

        maxLength = BundleUtils.getInt(options, "length.max", defaultMaxLength);

        // A configured maximum above 256 is clamped, so 300 becomes 256; smaller values, including
        // zero or negatives, are kept as read.
        if (maxLength > 256) {
            maxLength = 256;
        }

        type = BundleUtils.getString(options, "type", defaultType);
    }

    /**
     * Reads rules under keys numbered from 1 upward and stops at the first missing pattern, so a
     * gap ends the scan: with patterns at .1, .2 and .4, only the first two are read. Each rule
     * may have an optional message under the same numbered key followed by .message.
     */
    private List<RegexRule> parseRules(String optionParam, List<RegexRule> def) {
        String regexValue;
        int index = 0;
        List<RegexRule> regexRules = new ArrayList<>();
        do {
        	// index is pre-incremented, so the first lookup uses 1 and the message lookup below
        	// sees the same number.
        	regexValue = BundleUtils.getString(options, CommonHelpers.newBuilderWithTwoStrings(optionParam, ".").append(++index).toString(), null);
            if (regexValue != null) {
                RegexRule rule = new RegexRule(regexValue);
                rule.message = BundleUtils.getString(options, optionParam + "." + index + ".message", null);
                regexRules.add(rule);
            }
        } while(regexValue != null);

        if (regexRules.isEmpty()) {
            return def;
        }

        // Reached only when at least one rule was read, which marks the policy as non-empty.
        hasRules = true;

        return regexRules;
    }

    /**
     * Checks run in a fixed order and the first failure wins: a passcode that matches a disallowed
     * rule and also lacks digits reports the disallowed rule's message. When every check passes,
     * the result from checkCharacterCounts is returned.
     */
    private ValidationResult checkPasscode(String passcode) {
        ValidationResult result;

        result = checkDisallowed(passcode);
        if (!result.valid) {
            return result;
        }

        result = checkRequired(passcode);
        if (!result.valid) {
            return result;
        }

        result = checkAllowed(passcode);
        if (!result.valid) {
            return result;
        }

        result = checkCharacterCounts(passcode);
        if (!result.valid) {
            return result;
        }

        return result;
    }

    /**
     * Passes as soon as any allowed rule matches the whole passcode, since String.matches anchors
     * the pattern at both ends. If none match, the message is the last non-null rule message seen,
     * or the generic not-allowed text if no rule had one: rule A with message x and rule B with
     * none give x.
     */
    private ValidationResult checkAllowed(String passcode) {
        String message = context.getString(R.string.passcode_not_allowed);
        if (allowedRules != null) {
            for (RegexRule rule : allowedRules) {
                try {
                    if (passcode.matches(rule.pattern)) {
                        return new ValidationResult(true);
                    }
                    else if (rule.message != null) {
                        message = rule.message;
                    }
                }
                catch (PatternSyntaxException e) {
                    // String.matches compiles the pattern on every call, so a malformed pattern
                    // shows up here as a failed validation naming that pattern rather than as a
                    // thrown exception.
                    return invalidRegex(rule, e);
                }
            }
            return new ValidationResult(false, message);
        }
        else {
            return new ValidationResult(true);
        }
    }

    /**
     * Fails on the first rule that the whole passcode matches; if that rule has a null message,
     * validatePasscode later substitutes the generic invalid text.
     */
    private ValidationResult checkDisallowed(String passcode) {
        if (disallowedRules != null) {
            for (RegexRule rule : disallowedRules) {
                try {
                    if (passcode.matches(rule.pattern)) {
                        return new ValidationResult(false, rule.message);
                    }
                }
                catch (PatternSyntaxException e) {
                    return invalidRegex(rule, e);
                }
            }
        }
        return new ValidationResult(true);
    }

    /**
     * Every required rule must match the whole passcode; the first one that does not supplies the
     * failure message.
     */
    private ValidationResult checkRequired(String passcode) {
        if (requiredRules != null) {
            for (RegexRule rule : requiredRules) {
                try {
                    if (!passcode.matches(rule.pattern)) {
                        return new ValidationResult(false, rule.message);
                    }
                }
                catch (PatternSyntaxException e) {
                    return invalidRegex(rule, e);
                }
            }
        }
        return new ValidationResult(true);
    }

    /**
     * Variety is checked before the per-class minimums, so a passcode short on both reports the
     * variety message. Each plural string receives the required count twice: once to pick the
     * plural form and once as the formatted argument.
     */
    private ValidationResult checkCharacterCounts(String passcode) {
        PasscodeCharCounts counts = countCharacters(passcode);
        if (countVariety(counts) < requiredVarietyCount) {
            return new ValidationResult(false, context.getString(R.string.passcode_not_enough_variety));
        }
        if (counts.digits < requiredDigitCount) {
            return new ValidationResult(false, context.getResources().getQuantityString(R.plurals.requiredDigits, requiredDigitCount, requiredDigitCount));
        }
        if (counts.lowerCase < requiredLowerCaseCount) {
            return new ValidationResult(false, context.getResources().getQuantityString(R.plurals.requiredLowerCaseChars, requiredLowerCaseCount, requiredLowerCaseCount));
        }
        if (counts.upperCase < requiredUpperCaseCount) {
            return new ValidationResult(false, context.getResources().getQuantityString(R.plurals.requiredUpperCaseChars, requiredUpperCaseCount, requiredUpperCaseCount));
        }
        if (counts.symbols < requiredSymbolCount) {
            return new ValidationResult(false, context.getResources().getQuantityString(R.plurals.requiredSymbols, requiredSymbolCount, requiredSymbolCount));
        }
        return new ValidationResult(true);
    }

    /**
     * valid is the outcome; message may stay null on a failure, in which case validatePasscode
     * substitutes a generic text.
     */
    public class ValidationResult {
        public boolean valid;
        public String message;
        public ValidationResult(boolean valid) {
            this.valid = valid;
        }
        public ValidationResult(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }
    }

    /**
     * Returns null when the passcode is acceptable and an error carrying a message otherwise. The
     * passcode must not be null, since its length is read first.
     */
    public IPasscodeRestrictionsManager.PasscodeValidationError validatePasscode(String passcode) {
    	IPasscodeRestrictionsManager.PasscodeValidationError passcodeValidationError;
        // An empty passcode is rejected before any rule is tried, so even a policy with no rules
        // refuses it.
        if (passcode.length() == 0) {
            passcodeValidationError = new IPasscodeRestrictionsManager.PasscodeValidationError();
            passcodeValidationError.setMessage(context.getString(R.string.passcode_empty));
            return passcodeValidationError;
        }

        ValidationResult result = checkPasscode(passcode);

        if (!result.valid){
            passcodeValidationError = new IPasscodeRestrictionsManager.PasscodeValidationError();

            if (result.message != null) {
                passcodeValidationError.setMessage(result.message);
            } else {
                passcodeValidationError.setMessage(context.getString(R.string.passcode_invalid));
            }
            return passcodeValidationError;
        }
        return null;
    }

    private ValidationResult invalidRegex(RegexRule rule, Exception e) {
        return new ValidationResult(false, context.getString(R.string.invalid_regex, rule.pattern));
    }



    public class PasscodeCharCounts {
        public int digits;
        public int upperCase;
        public int lowerCase;
        public int symbols;
    }

    /**
     * Counts how many of the four character classes appear at least once, giving a value from 0 to
     * 4: Ab1! gives 4 and abc1 gives 2.
     */
    private int countVariety(PasscodeCharCounts counts) {
        int variety = 0;
        if (counts.symbols > 0) { variety++; }
        if (counts.upperCase > 0) { variety++; }
        if (counts.lowerCase > 0) { variety++; }
        if (counts.digits > 0) { variety++ ;}
        return variety;
    }

    /**
     * Each char falls into exactly one class, tested in the order digit, upper case, lower case;
     * anything else, such as a space or punctuation, counts as a symbol. Character.isDigit accepts
     * Unicode digits, not only 0 to 9.
     */
    private PasscodeCharCounts countCharacters(String passcode) {
        PasscodeCharCounts counts = new PasscodeCharCounts();
        for (int i = 0; i < passcode.length(); i++) {
            char c = passcode.charAt(i);
            if (Character.isDigit(c)) {
                counts.digits++;
            } else if (Character.isUpperCase(c)) {
                counts.upperCase++;
            } else if (Character.isLowerCase(c)) {
                counts.lowerCase++;
            } else {
                counts.symbols++;
            }
        }
        return counts;
    }

    /**
     * Holds a raw pattern string, compiled only when a check runs, and an optional message shown
     * when this rule causes a failure.
     */
    public static class RegexRule {
        public String pattern;
        public String message;
        public RegexRule() {
        }
        public RegexRule(String regex) {
            this.pattern = regex;
        }
    }

}
