/*
 * Stores one template id per slot in seven long fields, where 0 means no template is assigned.
 * getTemplateId and setTemplateId map positions 0 to 6 to those fields, and any other position
 * falls back to t241Id. delete clears every slot that holds a given id. allSet reports whether
 * five particular slots are filled.
 */
package com.cytatix.operator.pojo;

public class TemplateSetting {
    public long t241Id;
    public long t120Id;
    public long t80Id;
    public long t58Id;
    public long t210Id;
    public long t150Id;
    public long tA5Id;

    public int type;

    /**
     * Each slot is checked on its own, so an id stored in several slots is cleared from all of
     * them. Passing 0 changes nothing, because only slots already at 0 would match.
     */
    public void delete(long templateId) {
        if (t241Id == templateId) {
            t241Id = 0;
        }
        if (t120Id == templateId) {
            t120Id = 0;
        }
        if (t80Id == templateId) {
            t80Id = 0;
        }
        if (t58Id == templateId) {
            t58Id = 0;
        }
        if (t210Id == templateId) {
            t210Id = 0;
        }
        if (t150Id == templateId) {
            t150Id = 0;
        }
        if (tA5Id == templateId) {
            tA5Id = 0;
        }
    }


    /**
     * Positions follow the field order 58, 80, 120, 210, 241, 150, A5. For example, position 3
     * returns t210Id, while position 7 or -1 returns t241Id.
     */
    public long getTemplateId(int position) {
        switch (position) {
            case 0:
                return t58Id;
            case 1:
                return t80Id;
            case 2:
                return t120Id;
            case 3:
                return t210Id;
            case 4:
                return t241Id;
            case 5:
                return t150Id;
            case 6:
                return tA5Id;
            default:
                return t241Id;
        }
    }

    /**
     * Uses the same position mapping as getTemplateId, so an out-of-range position overwrites
     * t241Id.
     */
    public void setTemplateId(int position, long templateId) {
        switch (position) {
            case 0:
                t58Id = templateId;
                break;
            case 1:
                t80Id = templateId;
                break;
            case 2:
                t120Id = templateId;
                break;
            case 3:
                t210Id = templateId;
                break;
            case 4:
                t241Id = templateId;
                break;
            case 5:
                t150Id = templateId;
                break;
            case 6:
                tA5Id = templateId;
                break;
            default:
                t241Id = templateId;
                break;
        }
    }

    /**
     * t210Id and tA5Id are not checked, so this returns true once the other five slots are
     * non-zero, even if those two are 0.
     */
    public boolean allSet() {
        if (t241Id != 0 && t120Id != 0 && t80Id != 0 && t58Id != 0 && t150Id != 0) {
            return true;
        }
        return false;
    }
}
