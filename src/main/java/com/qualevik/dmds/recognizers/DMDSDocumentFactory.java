/*
 * Turns a document type from DocTypeEnum into a DocumentRecognizer instance through one static
 * switch. Most identity-card, licence and permit types share a plain BlinkIDDocument, while
 * passports, edge detection, MRZ, barcodes and a few country-specific sides get their own
 * recognizer classes. Only the two South African types and BarcodeCardDocument configure the
 * recognizer here, by building a recognizer bundle from a DMDSOptions before it is returned. Every
 * other recognizer is returned as freshly constructed, so any setup it needs is left to the
 * caller.
 */
package com.qualevik.dmds.recognizers;

import com.qualevik.dmds.models.DMDSBarcodeType;
import com.qualevik.dmds.models.DMDSOptions;
import com.qualevik.dmds.models.DocTypeEnum;
import com.qualevik.dmds.recognizers.documents.AustralianDLBackDocument;
import com.qualevik.dmds.recognizers.documents.BarcodeDocument;
import com.qualevik.dmds.recognizers.documents.BlinkIDCombinedDocument;
import com.qualevik.dmds.recognizers.documents.BlinkIDDocument;
import com.qualevik.dmds.recognizers.documents.BruneiMilitaryIDBackDocument;
import com.qualevik.dmds.recognizers.documents.BruneiMilitaryIDFrontDocument;
import com.qualevik.dmds.recognizers.documents.BruneiResidencePermitBackDocument;
import com.qualevik.dmds.recognizers.documents.BruneiResidencePermitFrontDocument;
import com.qualevik.dmds.recognizers.documents.CyprusOldIDBackDocument;
import com.qualevik.dmds.recognizers.documents.CyprusOldIDFrontDocument;
import com.qualevik.dmds.recognizers.documents.EdgeDocument;
import com.qualevik.dmds.recognizers.documents.EmptyDocument;
import com.qualevik.dmds.recognizers.documents.IdBarcodeDocument;
import com.qualevik.dmds.recognizers.documents.MRZDocument;
import com.qualevik.dmds.recognizers.documents.MalaysianMyKasFrontDocument;
import com.qualevik.dmds.recognizers.documents.MoroccoIDBackDocument;
import com.qualevik.dmds.recognizers.documents.MoroccoIDFrontDocument;
import com.qualevik.dmds.recognizers.documents.PassportDocument;
import com.qualevik.dmds.recognizers.documents.SingaporeIDBackDocument;

/**
 * Document factory
 */

public class DMDSDocumentFactory {

    /**
     * Returns a new recognizer on every call, so callers never share an instance. A null docType
     * throws NullPointerException, because a switch on an enum reads its ordinal.
     */
    public static DocumentRecognizer getDocument(DocTypeEnum docType) {
        // Left unassigned on purpose: Java's definite-assignment check then makes every branch
        // either set it or return. A new case that forgets to do either will not compile.
        DocumentRecognizer document;

        // Although default is listed first, Java only takes it when no case label matches. Any
        // DocTypeEnum constant not named below yields an EmptyDocument rather than an error.
        switch (docType) {
            default:
                document = new EmptyDocument();
                break;
            // The four passport constants fall through to one label, so they all get the same
            // unconfigured PassportDocument.
            case Passport:
            case GermanPassport:
            case SwitzerlandPassport:
            case AustrianPassport:
                document = new PassportDocument();
                break;
            // Every edge-detection variant, including the A4 and custom sizes, maps to the same
            // EdgeDocument. No size or orientation is passed on here.
            case EdgeDetection:
            case EdgeDetection_ID1:
            case EdgeDetection_ID2:
            case EdgeDetection_ID3:
            case EdgeDetection_Custom:
            case EdgeDetection_A4:
            case EdgeDetection_A4_Landscape:
            case EdgeDetection_A4_Portrait:
                document = new EdgeDocument();
                break;
            case AustrianFrontID:
                document = new BlinkIDDocument();
                break;
            case MalaysianMyPrFront:
                document = new BlinkIDDocument();
                break;
            case MRZ:
                document = new MRZDocument();
                break;
            case Barcode:
                document = new BarcodeDocument();
                break;

            case SwitzerlandFrontID:
                document = new BlinkIDDocument();
                break;
            case SwitzerlandBackID:
                document = new BlinkIDDocument();
                break;
            case SingaporeFrontID:
                document = new BlinkIDDocument();
                break;
            case SlovenianBackID:
                document = new BlinkIDDocument();
                break;
            // The braces give this case its own scope for dmdsOptions and barcodeDocument, so the
            // same names can be declared again in the next case. The bundle is built with PDF417
            // as the only barcode type before the recognizer is returned.
            case SouthAfricanSmartBackID: {
                DMDSOptions dmdsOptions = new DMDSOptions();
                dmdsOptions.setBarcodeType(DMDSBarcodeType.PDF417);
                BarcodeDocument barcodeDocument = new BarcodeDocument();
                barcodeDocument.buildRecognizerBundle(dmdsOptions);
                document = barcodeDocument;
                break;
            }
            // Same steps as the case above, but with CODE39. Only these two branches and
            // BarcodeCardDocument return a BarcodeDocument whose bundle is already built. The
            // plain Barcode case returns an unbuilt one.
            case SouthAfricanGreenBookID: {
                DMDSOptions dmdsOptions = new DMDSOptions();
                dmdsOptions.setBarcodeType(DMDSBarcodeType.CODE39);
                BarcodeDocument barcodeDocument = new BarcodeDocument();
                barcodeDocument.buildRecognizerBundle(dmdsOptions);
                document = barcodeDocument;
                break;
            }
            // Fall-through joins all these labels into one BlinkIDDocument branch. Many later
            // cases also return BlinkIDDocument in separate branches, so moving a constant between
            // them leaves the result unchanged.
            case MalaysianMyKadBackID: //Same config as for front side detection
            case MalaysianMyKadFrontID:
            case MalaysiandlFront:
            case IdDocument:
            case CroatianBackID: //Same config as for front side detection
            case CroatianFrontID:
            case IrelandDLFront:
            case PolandBackID: //Same config as for front side detection
            case PolandFrontID:
            case SerbianBackID: //Same config as for front side detection
            case SerbianFrontID:
            case SlovakBackID: //Same config as for front side detection
            case SlovakFrontID:
            case SlovenianFrontID:
            case JordanBackID: //Same config as for front side detection
            case JordanFrontID:
            case KuwaitBackID: //Same config as for front side detection
            case KuwaitFrontID:
            case GermanOldID:
            case EgyptFrontID:
            case NewZealanddlFront:
            case MalaysianIKad:
            case AustrianFrontDL:
            case AustrianBackID:
            case MexicoFrontVoterID:
            case MalaysianMyTenteraID:
                document = new BlinkIDDocument();
                break;
            // Cyprus, Morocco, MyKas and the Australian licence back have dedicated classes,
            // unlike the newer Cyprus ID cases further down, which use BlinkIDDocument.
            case CyprusFrontOldID: {
                document = new CyprusOldIDFrontDocument();
                break;
            }
            case CyprusBackOldID: {
                document = new CyprusOldIDBackDocument();
                break;
            }
            case MoroccoFrontID: {
                document = new MoroccoIDFrontDocument();
                break;
            }
            case MoroccoBackID: {
                document = new MoroccoIDBackDocument();
                break;
            }
            case MalaysianMyKasFront: {
                document = new MalaysianMyKasFrontDocument();
                break;
            }
            case AustraliandlBack: {
                document = new AustralianDLBackDocument();
                break;
            }
            case Eudl:
            case AustraliandlFront:
            case ColombiaFrontDL:
                document = new BlinkIDDocument();
                break;
            case BruneiFrontID:
                document = new BlinkIDDocument();
                break;
            case BruneiBackID:
                document = new BlinkIDDocument();
                break;
            // The Brunei military ID and residence permit sides each get their own class, while
            // the ordinary Brunei ID sides above use BlinkIDDocument.
            case BruneiFrontMilitaryID:
                document = new BruneiMilitaryIDFrontDocument();
                break;
            case BruneiBackMilitaryID:
                document = new BruneiMilitaryIDBackDocument();
                break;
            case BruneiResidencePermitFront:
                document = new BruneiResidencePermitFrontDocument();
                break;
            case BruneiResidencePermitBack:
                document = new BruneiResidencePermitBackDocument();
                break;
            case CzechFrontID:
                document = new BlinkIDDocument();
                break;
            case CzechBackID:
                document = new BlinkIDDocument();
                break;
            case IndonesianFrontID:
                document = new BlinkIDDocument();
                break;

            case GermanFrontID:
            case GermanBackID:
            case GermanBackDL:
                document = new BlinkIDDocument();
                break;

            case GermanFrontDL:
                document = new BlinkIDDocument();
                break;

            case UnitedArabEmiratesFrontID:
                document = new BlinkIDDocument();
                break;

            case UnitedArabEmiratesBackID:
                document = new BlinkIDDocument();
                break;

            case UnitedArabEmiratesFrontDL:
                document = new BlinkIDDocument();
                break;
            case CyprusFrontID: {
                document = new BlinkIDDocument();
                break;
            }
            case CyprusBackID: {
                document = new BlinkIDDocument();
                break;
            }
            case UnitedKingdomFrontDL:
                document = new BlinkIDDocument();
                break;

            case NigeriaFrontDL:
                document = new BlinkIDDocument();
                break;
            case ItalyFrontDL:
                document = new BlinkIDDocument();
                break;
            case SingaporeFrontDL:
                document = new BlinkIDDocument();
                break;
            // SingaporeBackID is the only Singapore type with its own class. The Singapore front
            // ID and front licence both use BlinkIDDocument.
            case SingaporeBackID:
                document = new SingaporeIDBackDocument();
                break;
            case SwedenFrontDL:
                document = new BlinkIDDocument();
                break;
            case SpainFrontDL:
                document = new BlinkIDDocument();
                break;
            case SwitzerlandFrontDL:
                document = new BlinkIDDocument();
                break;
            case HongKongFrontID:
                document = new BlinkIDDocument();
                break;
            case USDriversLicenseFront:
                document = new BlinkIDDocument();
                break;
            // The front and back of a US licence go to different recognizers: the front to
            // BlinkIDDocument, the back to IdBarcodeDocument.
            case USDriversLicenseBack:
                document = new IdBarcodeDocument();
                break;
            // This is the only branch that produces BlinkIDCombinedDocument. Every other ID type
            // here works on one side at a time.
            case IdDocumentCombined:
                document = new BlinkIDCombinedDocument();
                break;
            case RomaniaFrontID:
                document = new BlinkIDDocument();
                break;
            case ColombiaFrontID:
                document = new BlinkIDDocument();
                break;
            case ColombiaBackID:
                document = new BlinkIDDocument();
                break;

            // NigeriaBackDL shares the IdBarcodeDocument path with the generic IdBarcodeDocument
            // type and the US licence back.
            case IdBarcodeDocument:
            case NigeriaBackDL:
                document = new IdBarcodeDocument();
                break;

            case BarcodeCardDocument:
                // These declarations have no braces, so their scope runs from here to the end of
                // the switch body. That is harmless only because this is the last case. A case
                // added after it that reused these names would not compile.
                DMDSOptions dmdsOptions = new DMDSOptions();
                BarcodeDocument barcodeDocument = new BarcodeDocument();
                DMDSBarcodeType[] values = DMDSBarcodeType.values();
                // The single options object is overwritten on each pass, and buildRecognizerBundle
                // is called once per DMDSBarcodeType constant. With three constants, it would be
                // called three times, and the last call would see the third type.
                for (DMDSBarcodeType barcodeType : values) {
                    dmdsOptions.setBarcodeType(barcodeType);
                    barcodeDocument.buildRecognizerBundle(dmdsOptions);
                }
                // Returns directly rather than assigning document, so this branch needs no break.
                return barcodeDocument;
        }
        // Every branch except BarcodeCardDocument reaches this line.
        return document;
    }
}
