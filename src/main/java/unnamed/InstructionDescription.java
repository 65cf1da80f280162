/*
 * Writes an opcode's mnemonic, short description and long description as three named JSON values
 * inside buildJson.
 */
package unnamed;

public final class InstructionDescription extends JsonBuilderBase {
    public final OpcodeInfo description;

    public InstructionDescription(OpcodeInfo opcodeInfo) {
        super();
        this.description = opcodeInfo;
    }

    @Override
    public void buildJson() {
        putValue("mnemonic", this.description.mnemonic);
        putValue("shortDesc", this.description.shortDesc);
        putValue("longDesc", this.description.longDesc);
    }
}
