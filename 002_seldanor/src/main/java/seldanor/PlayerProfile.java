/*
 * Holds one shared profile record: owner, membership with an expiry date and alarm days, lists of
 * license, rating and award strings, an equipment list with inspection and alarm settings, and
 * prior jump, cutaway and delay totals, all mapped for XStream by the alias annotations. The
 * constructor, getInstance and readResolve all write the static instance, so a deserialized
 * profile replaces the current one. Static accessors reach data through getInstance(), and setters
 * of stored values call Logbook's markModified. Bean-style wrappers delegate to those statics, and
 * some fire change events through the static PropertyChangeSupport. Many branches depend on
 * AppConfig.disabled: when it is false, missing sections are created lazily and absent values read
 * as defaults.
 */
package seldanor;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Level;

public class PlayerProfile
{
  /**
   * Shared by all instances and rebuilt with the newest profile as event source, both in the
   * constructor and in readResolve, but only when AppConfig.disabled is false.
   */
  private static PropertyChangeSupport changeSupport = null;

  /**
   * The single profile that every static accessor reads and writes through getInstance().
   */
  private static PlayerProfile instance = null;

  @XStreamAlias("owner")
  String owner = "";

  @XStreamAlias("membership")
  ExpiryInfo membership;

  @XStreamAlias("licenses")
  LicenseList licenses;

  @XStreamAlias("ratings")
  RatingHolder ratings;

  @XStreamAlias("awards")
  AwardData awards;

  @XStreamAlias("equipments")
  EquipmentList equipments;

  @XStreamAlias("fallrates")
  private FallrateData fallRates = new FallrateData();

  @XStreamAlias("keywords")
  Keywords keywords = new Keywords();
  
  @XStreamAlias("previousJumps")
  Integer previousJumps;
  
  @XStreamAlias("previousCutaways")
  Integer previousCutaways;
  
  /**
   * Total delay in seconds, which the XBPFF getters and setters split into hours, minutes and
   * seconds.
   */
  @XStreamAlias("previousDelay")
  Integer previousDelay;

  /**
   * Entries are used by index as property-change names and as toString labels, so their order must
   * stay fixed.
   */
  private static final String[] STRINGS = decode(new String[] {
    "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""
  });

  // Each character is XOR-ed with a key that repeats every five characters
  private static String[] decode(String[] encoded)
  {
    String[] decoded = new String[encoded.length];
    for (int i = 0; i < encoded.length; i++)
    {
      char[] chars = encoded[i].toCharArray();
      for (int j = 0; j < chars.length; j++)
      {
        int key;
        switch (j % 5)
        {
          case 0:
            key = 36;
            break;
          case 1:
            key = 26;
            break;
          case 2:
            key = 103;
            break;
          case 3:
            key = 4;
            break;
          default:
            key = 122;
            break;
        }
        chars[j] = (char) (chars[j] ^ key);
      }
      // intern() returns the pooled copy, so equal decoded names share one String object.
      decoded[i] = new String(chars).intern();
    }
    return decoded;
  }

  /**
   * When AppConfig.disabled is false, only the first construction initializes sections and becomes
   * the instance; a later one returns early, leaving instance untouched.
   */
  public PlayerProfile()
  {
    PlayerProfile current = instance;
    if (AppConfig.disabled == false)
    {
      if (current != null)
        return;

      changeSupport = new PropertyChangeSupport(this);
      membership = new ExpiryInfo();
      equipments = new EquipmentList();
      current = this;
    }
    instance = current;
  }

  /**
   * Lazily creates an instance of the class if necessary then returns it.
   * 
   * @return Instance of the class.
   */
  public static PlayerProfile getInstance()
  {
    if (AppConfig.disabled == true)
      return instance;
    
    if(instance == null)
      instance = new PlayerProfile();
    
    return instance;
  }
  
  /**
   * Creates the equipment list on first use when AppConfig.disabled is false, so callers such as
   * getEquipmentIc can dereference the result.
   */
  public EquipmentList getEquipments()
  {
    if (AppConfig.disabled == false && equipments == null)
      equipments = new EquipmentList();
    
    return equipments;
  }
  
  public void resetEquipments()
  {
    equipments = new EquipmentList();
  }
  
  public JumpRecord getEquipment(int index)
  {
    return getEquipments().getEquipment(index);
  }

  public ArrayList<String> getLicenses()
  {
    if (AppConfig.disabled == false && licenses == null)
      licenses = new LicenseList();
    return licenses.licenses;
  }
  
  /**
   * Out-of-range indexes yield an empty string; with two licenses, index 5 fails the size check
   * and returns "".
   */
  String getLicense(int index)
  {
    if (AppConfig.disabled == false && index < 0)
      return "";
    if(index < getLicenses().size())
      return getLicenses().get(index);
    return "";
  }

  void addLicense(String license)
  {
    getLicenses().add(license);
  }

  public ArrayList<String> getRatings()
  {
    if (AppConfig.disabled == false && ratings == null)
      ratings = new RatingHolder();
    return ratings.ratings;
  }

  String getRating(int index)
  {
    if (AppConfig.disabled == false && index < 0)
      return "";
    if(index < getRatings().size())
      return getRatings().get(index);
    return "";
  }

  void addRating(String rating)
  {
    getRatings().add(rating);
  }

  public ArrayList<String> getAwards()
  {
    if (AppConfig.disabled == false && awards == null)
      awards = new AwardData();
    return awards.awards;
  }

  String getAward(int index)
  {
    if (AppConfig.disabled == false && index < 0)
      return "";
    if(index < getAwards().size())
      return getAwards().get(index);
    return "";
  }

  void addAward(String award)
  {
    getAwards().add(award);
  }

  /**
   * Falls back to an inspection cycle of 180 days when no equipment list is available.
   */
  public static int getEquipmentIc()
  {
    if (AppConfig.disabled == false)
    {
      if (getInstance().getEquipments() != null)
      {
        return getInstance().getEquipments().inspectionCycle;
      }
      return 180;
    }
    return getInstance().getEquipments().inspectionCycle;
  }

  public static void setEquipmentIc(int days)
  {
    getInstance().getEquipments().inspectionCycle = days;
    Logbook.getInstance().markModified();
  }

  static boolean hasEquipmentAd()
  {
    if (AppConfig.disabled == false)
    {
      if (getInstance().getEquipments() == null)
        return false;
    }
    return getInstance().getEquipments().alarmDays != null;
  }

  /**
   * Turning the alarm on stores 30 days and turning it off stores null, which hasEquipmentAd reads
   * as no alarm; the other configuration stores 1 or 0 instead.
   */
  static void setEquipmentAdFlag(boolean enabled)
  {
    Integer alarmDays;

    if (AppConfig.disabled == false)
    {
      alarmDays = (enabled == true) ? 30 : null;
    }
    else
    {
      alarmDays = (enabled == true) ? 1 : 0;
    }
    setEquipmentAd(alarmDays);
  }

  /**
   * Returns 30 when no alarm is stored, matching the value setEquipmentAdFlag(true) writes.
   */
  static Integer getEquipmentAd()
  {
    if (AppConfig.disabled == false)
    {
      if (getInstance().getEquipments() == null || getInstance().getEquipments().alarmDays == null)
        return 30;
    }
    return getInstance().getEquipments().alarmDays.intValue();
  }

  static void setEquipmentAd(Integer days)
  {
    getInstance().getEquipments().alarmDays = days;
    Logbook.getInstance().markModified();
  }

  public boolean isXBRAE()
  {
    return hasEquipmentAd();
  }

  public void setXBRAE(boolean enabled)
  {
    setEquipmentAdFlag(enabled);
    // The event tells listeners to re-read the alarm state; the plain day and cycle setters fire
    // nothing.
    firePropertyChanged(STRINGS[1]);
  }

  public int getXBRAD()
  {
    return getEquipmentAd();
  }

  public void setXBRAD(int days)
  {
    setEquipmentAd(days);
  }

  public int getXBIC()
  {
    return getEquipmentIc();
  }

  public void setXBIC(int days)
  {
    setEquipmentIc(days);
  }

  void setOwner(String name)
  {
    getInstance().owner = name;
  }
  
  void setMembershipName(String name)
  {
    if (AppConfig.disabled == false && getInstance().membership == null)
      getInstance().membership = new ExpiryInfo();
    
    getInstance().membership.name = name;
  }
  
  static boolean hasMembershipDate()
  {
    if (AppConfig.disabled == false)
    {
      if (getInstance().membership == null)
        return false;
    }
    return getInstance().membership.expirationDate != null;
  }


  /**
   * Enabling stamps the current date as the expiry; disabling clears it to null, which
   * hasMembershipDate reports as false.
   */
  private static void setMembershipDateFlag(boolean enabled)
  {
    GregorianCalendar membershipDate = (enabled == true) ? new GregorianCalendar() : null;
    setMembershipCalendar(membershipDate);
  }
  
  /**
   * With no stored expiry it returns a fresh calendar for now. The hour, minute and second are
   * zeroed on the returned object, which for a stored expiry is the stored calendar itself, so it
   * is changed in place; milliseconds are not cleared.
   */
  static Calendar getMembershipCalendar()
  {
    Calendar m;
    if (AppConfig.disabled == true)
    {
      m = getInstance().membership.expirationDate;
    }
    else if (getInstance().membership != null && getInstance().membership.expirationDate != null)
    {
      m = getInstance().membership.expirationDate;
    }
    else
    {
      m = new GregorianCalendar();
    }
    m.set(Calendar.HOUR_OF_DAY, 0);
    m.set(Calendar.MINUTE, 0);
    m.set(Calendar.SECOND, 0);
    return m;
  }
  
  private static Date getMembershipDate()
  {
    // Date(int,int,int) takes the year minus 1900 and a zero-based month, which Calendar.MONTH
    // already is, so only the year is adjusted.
    return new Date(getMembershipCalendar().get(Calendar.YEAR) - 1900, getMembershipCalendar().get(Calendar.MONTH), getMembershipCalendar().get(Calendar.DATE));
  }
  
  private static void setMembershipDate(Date membershipDate)
  {
    if (AppConfig.disabled == false && membershipDate == null)
    {
      setMembershipCalendar(null);
      return;
    }

    // Reverses getMembershipDate by adding 1900 back to the Date year, keeping only the day and
    // dropping the time.
    GregorianCalendar cal = new GregorianCalendar(membershipDate.getYear() + 1900, membershipDate.getMonth(), membershipDate.getDate());
    setMembershipCalendar(cal);
  }

  /**
   * Does nothing when AppConfig.disabled is true. The cast means the argument must be a
   * GregorianCalendar or null.
   */
  private static void setMembershipCalendar(Calendar membershipCalendar)
  {
    if (AppConfig.disabled == true)
      return;

    if (membershipCalendar != null)
    {
      membershipCalendar.set(Calendar.HOUR_OF_DAY, 0);
      membershipCalendar.set(Calendar.MINUTE, 0);
      membershipCalendar.set(Calendar.SECOND, 0);
    }
    if (getInstance().membership == null)
      getInstance().membership = new ExpiryInfo();
    getInstance().membership.expirationDate = (GregorianCalendar) membershipCalendar;
    Logbook.getInstance().markModified();
  }

  /**
   * When AppConfig.disabled is false, an alarm only counts if an expiry date is also set.
   */
  static boolean hasMembershipAd()
  {
    if (AppConfig.disabled == false)
    {
      if (getInstance().membership == null)
        return false;
      if (getInstance().membership.expirationDate == null)
        return false;
    }
    return getInstance().membership.alarmDays != null;
  }

  /**
   * Uses the same 30/null versus 1/0 choice as setEquipmentAdFlag.
   */
  static void setMembershipAdFlag(boolean enabled)
  {
    Integer alarmDays;

    if (AppConfig.disabled == false)
    {
      alarmDays = (enabled == true) ? 30 : null;
    }
    else
    {
      alarmDays = (enabled == true) ? 1 : 0;
    }
    setMembershipAd(alarmDays);
  }

  static int getMembershipAd()
  {
    if (AppConfig.disabled == false)
    {
      if (getInstance().membership == null || getInstance().membership.alarmDays == null)
        return 30;
    }
    return getInstance().membership.alarmDays;
  }

  static void setMembershipAd(Integer alarmDays)
  {
    if (AppConfig.disabled == false && getInstance().membership == null)
      getInstance().membership = new ExpiryInfo();

    getInstance().membership.alarmDays = alarmDays;
    Logbook.getInstance().markModified();
  }

  public boolean isXBME()
  {
    return hasMembershipDate();
  }

  public void setXBME(boolean enabled)
  {
    setMembershipDateFlag(enabled);
    // Notifies listeners that the expiry flag changed; setXBMD fires nothing.
    firePropertyChanged(STRINGS[13]);
  }

  public Date getXBMD()
  {
    return getMembershipDate();
  }

  public void setXBMD(Date membershipDate)
  {
    setMembershipDate(membershipDate);
  }

  public boolean isXBMAE()
  {
    return hasMembershipAd();
  }

  public void setXBMAE(boolean enabled)
  {
    setMembershipAdFlag(enabled);
    firePropertyChanged(STRINGS[14]);
  }

  public int getXBMAD()
  {
    return getMembershipAd();
  }

  public void setXBMAD(int days)
  {
    setMembershipAd(days);
  }
  
  public static int getPreviousJumpsOrZero()
  {
    if (AppConfig.disabled == false && getInstance().previousJumps == null)
      return 0;
    return getInstance().previousJumps;
  }

  public static void setPreviousJumps(int previousJumps)
  {
    PlayerProfile profile = getInstance();
    // Zero is stored as an absent value
    profile.previousJumps = (AppConfig.disabled || previousJumps != 0) ? Integer.valueOf(previousJumps) : null;
    Logbook.getInstance().markModified();
  }
  
  public int getXBPJ()
  {
    return getPreviousJumpsOrZero();
  }

  public void setXBPJ(int previousJumps)
  {
    setPreviousJumps(previousJumps);
  }

  public static int getPreviousCutawaysOrZero()
  {
    if (AppConfig.disabled == false && getInstance().previousCutaways == null)
      return 0;
    return getInstance().previousCutaways;
  }

  public static void setPreviousCutaways(int previousCutaways)
  {
    PlayerProfile profile = getInstance();
    // Zero becomes null under the same rule as setPreviousJumps.
    profile.previousCutaways = (AppConfig.disabled || previousCutaways != 0) ? Integer.valueOf(previousCutaways) : null;
    Logbook.getInstance().markModified();
  }

  public int getXBPCA()
  {
    return getPreviousCutawaysOrZero();
  }
  
  public void setXBPCA(int previousCutaways)
  {
    setPreviousCutaways(previousCutaways);
  }

  /**
   * Whole hours of the stored delay; 3725 seconds gives 3725 / 3600 = 1.
   */
  public int getXBPFFH()
  {
    if (AppConfig.disabled == false && getInstance().previousDelay == null)
      return 0;
    return getInstance().previousDelay / 3600;
  }
  
  /**
   * Rebuilds the total from the new hours and the current minutes and seconds. With 3725 stored
   * (1h 2m 5s), setXBPFFH(3) gives 3*3600 + 2*60 + 5 = 10925. A total of zero is stored as null.
   */
  public void setXBPFFH(int hours)
  {
    int delay = hours * 3600 + getXBPFFM() * 60 + getXBPFFS();
    PlayerProfile profile = getInstance();
    profile.previousDelay = (AppConfig.disabled || delay != 0) ? Integer.valueOf(delay) : null;
    Logbook.getInstance().markModified();
  }

  public int getXBPFFM()
  {
    if (AppConfig.disabled == false && getInstance().previousDelay == null)
      return 0;
    // Minutes left after removing whole hours; 3725 / 60 = 62, and 62 % 60 = 2.
    return (getInstance().previousDelay / 60) % 60;
  }

  public void setXBPFFM(int minutes)
  {
    int delay = getXBPFFH() * 3600 + minutes * 60 + getXBPFFS();
    PlayerProfile profile = getInstance();
    profile.previousDelay = (AppConfig.disabled || delay != 0) ? Integer.valueOf(delay) : null;
    Logbook.getInstance().markModified();
  }

  public int getXBPFFS()
  {
    if (AppConfig.disabled == false && getInstance().previousDelay == null)
      return 0;
    // Seconds left after removing whole minutes; 3725 % 60 = 5.
    return getInstance().previousDelay % 60;
  }

  public void setXBPFFS(int seconds)
  {
    // Minutes and seconds beyond 59 are not carried, so setXBPFFS(75) on 1h 2m adds 75 seconds
    // directly, and the getters then report 1h 3m 15s.
    int delay = getXBPFFH() * 3600 + getXBPFFM() * 60 + seconds;
    PlayerProfile profile = getInstance();
    profile.previousDelay = (AppConfig.disabled || delay != 0) ? Integer.valueOf(delay) : null;
    Logbook.getInstance().markModified();
  }

  public static int getPreviousDelayValue()
  {
    if (AppConfig.disabled == false && getInstance().previousDelay == null)
      return 0;
    return getInstance().previousDelay;
  }

  /**
   * Unlike the hour, minute and second setters, this also asks the logbook to recalculate before
   * flagging it modified.
   */
  public static void setPreviousDelay(int previousDelay)
  {
    PlayerProfile profile = getInstance();
    profile.previousDelay = (AppConfig.disabled || previousDelay != 0) ? Integer.valueOf(previousDelay) : null;
    Logbook.getInstance().recalculate();
    Logbook.getInstance().markModified();
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();

    // Starts with the logbook's modification time, then appends each section after its label from
    // the decoded table.
    sb.append(STRINGS[11]).append(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).format(Logbook.getInstance().modificationDate));
    sb.append(STRINGS[4]).append(owner);
    sb.append(STRINGS[5]).append(membership);
    sb.append(STRINGS[7]).append(licenses);
    sb.append(STRINGS[6]).append(ratings);
    sb.append(STRINGS[9]).append(awards);
    sb.append(STRINGS[12]).append(equipments);
    sb.append(STRINGS[2]).append(fallRates);
    sb.append(STRINGS[10]).append(keywords);
    sb.append(STRINGS[8]).append(previousJumps);
    sb.append(STRINGS[3]).append(previousDelay);

    return sb.toString();
  }
  
  /**
   * Old and new values are both null, so PropertyChangeSupport delivers the event each time
   * instead of suppressing it as unchanged.
   */
  public void firePropertyChanged(String name)
  {
    changeSupport.firePropertyChange(name, null, null);
  }
  
  public void addPropertyChangeListener(PropertyChangeListener changeListener) 
  {
    changeSupport.addPropertyChangeListener(changeListener);
  }
  
  public void removePropertyChangeListener(PropertyChangeListener changeListener) 
  {
    changeSupport.removePropertyChangeListener(changeListener); 
  }
  
  /**
   * XStream calls this after unmarshalling. It makes the loaded object the shared instance and,
   * when AppConfig.disabled is false, gives it a new PropertyChangeSupport, so listeners added to
   * the previous one no longer receive events.
   */
  private Object readResolve()
  {
    if(AppConfig.disabled == false)
    {
      if(AppLogger.getLogger().isLoggable(Level.FINEST))
      {
        AppLogger.getLogger().finest(STRINGS[0] + this.toString());
      }
      changeSupport = new PropertyChangeSupport(this);
    }
    instance = this;
    return this;
  }
  
  /**
   * XStream calls this before marshalling. It nulls fields on the live object, so after a save
   * those sections are null in memory until a lazy getter or setter recreates them.
   */
  private Object writeReplace()
  {
    // Missing or empty sections are left out of the serialized form
    if (AppConfig.disabled || licenses == null || licenses.licenses == null || licenses.licenses.isEmpty())
      licenses = null;
    
    if (AppConfig.disabled || ratings == null || ratings.ratings == null || ratings.ratings.isEmpty())
      ratings = null;
    
    if (AppConfig.disabled || awards == null || awards.awards == null || awards.awards.isEmpty())
      awards = null;
    
    // && binds tighter than ||, so membership is dropped when its name is null or empty and it has
    // no expiry date, even if alarm days are set.
    if (AppConfig.disabled || membership == null || (membership.name == null || membership.name.isEmpty()) && membership.expirationDate == null)
      membership = null;
    
    // The equipment list is dropped only when it holds no records, which also discards its
    // inspection cycle and alarm settings.
    if (AppConfig.disabled || equipments == null || equipments.getEquipments() == null || equipments.getEquipments().isEmpty())
      equipments = null;
    
    return this;
  }
}
